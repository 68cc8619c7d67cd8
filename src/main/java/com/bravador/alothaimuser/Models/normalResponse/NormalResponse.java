/*
 * Reply envelope with no data: only a Boolean success flag and a message.
 */
package com.bravador.alothaimuser.Models.normalResponse;

public class NormalResponse {

    private Boolean value;
    private String msg;

    public Boolean getValue() {
        return value;
    }

    public String getMsg() {
        return msg;
    }
}
