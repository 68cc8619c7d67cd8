package com.bravador.alothaimuser.Models.AuthResponses;

/**
 * Reply of the account calls: the user with its token.
 */
public class AuthResponse {

    private Boolean value;
    private String msg;
    private Data data;

    public Boolean getValue() {
        return value;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }
}
