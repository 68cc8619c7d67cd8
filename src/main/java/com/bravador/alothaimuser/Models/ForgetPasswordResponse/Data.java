/*
 * Payload of the password reset reply, carrying only a code as text.
 */
package com.bravador.alothaimuser.Models.ForgetPasswordResponse;

public class Data {

    private String code;

    public String getCode() {
        return code;
    }
}
