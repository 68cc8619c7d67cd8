/*
 * Envelope whose data is plain text rather than an object, with a Boolean flag and a message.
 */
package com.bravador.alothaimuser.Models.StringResponses;

public class StringResponse {

    private Boolean value;
    private String msg;
    private String data;

    public Boolean getValue() {
        return value;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
