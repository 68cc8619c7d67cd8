package com.bravador.alothaimuser.Models.MinCart;

/**
 * Reply of the minimum cart value, as text.
 */
public class MinCartResponse {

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
