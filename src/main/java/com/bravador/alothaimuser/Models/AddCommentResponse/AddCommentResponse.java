/*
 * Reply holding a boxed success flag, which can be null, and a message.
 */
package com.bravador.alothaimuser.Models.AddCommentResponse;

public class AddCommentResponse {

    private Boolean value;
    private String msg;

    public Boolean getValue() {
        return value;
    }

    public String getMsg() {
        return msg;
    }
}
