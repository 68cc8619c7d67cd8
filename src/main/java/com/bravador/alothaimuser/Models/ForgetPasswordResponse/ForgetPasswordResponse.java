/*
 * Envelope of the password reset reply: a primitive success flag that is false when absent, a
 * message and the code.
 */
package com.bravador.alothaimuser.Models.ForgetPasswordResponse;

public class ForgetPasswordResponse {

    private boolean value;
    private String msg;
    private Data data;

    public boolean isValue() {
        return value;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }
}
