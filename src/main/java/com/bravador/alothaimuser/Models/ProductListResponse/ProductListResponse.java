/*
 * Envelope of the product list reply: a Boolean flag, a message and one page of products.
 */
package com.bravador.alothaimuser.Models.ProductListResponse;

public class ProductListResponse {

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
