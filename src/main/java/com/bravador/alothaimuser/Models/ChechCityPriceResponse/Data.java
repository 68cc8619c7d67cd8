/*
 * Payload of the city check reply, holding only an id.
 */
package com.bravador.alothaimuser.Models.ChechCityPriceResponse;

public class Data {

    private int id;

    public int getId() {
        return id;
    }
}
