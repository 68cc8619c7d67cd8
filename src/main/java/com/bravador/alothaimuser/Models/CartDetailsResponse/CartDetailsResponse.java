/*
 * Reply envelope of the cart: a Boolean success flag, a server message and the cart data it
 * carries.
 */
package com.bravador.alothaimuser.Models.CartDetailsResponse;

public class CartDetailsResponse {

    private Boolean value;
    private String msg;
    private CartData data;

    public Boolean getValue() {
        return value;
    }

    public String getMsg() {
        return msg;
    }

    public CartData getData() {
        return data;
    }
}
