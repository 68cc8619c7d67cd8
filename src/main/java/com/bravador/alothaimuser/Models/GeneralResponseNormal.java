package com.bravador.alothaimuser.Models;

/**
 * Envelope whose data is plain text: a count, a message or a page of text.
 */
public class GeneralResponseNormal {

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
