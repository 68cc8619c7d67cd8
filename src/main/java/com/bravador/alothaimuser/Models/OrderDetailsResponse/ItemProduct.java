/*
 * Name and image of the product or offer on an order line.
 */
package com.bravador.alothaimuser.Models.OrderDetailsResponse;

public class ItemProduct {

    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
