/*
 * The address of an order, held as one text value.
 */
package com.bravador.alothaimuser.Models.OrderDetailsResponse;

public class Address {

    private String address;

    public String getAddress() {
        return address;
    }
}
