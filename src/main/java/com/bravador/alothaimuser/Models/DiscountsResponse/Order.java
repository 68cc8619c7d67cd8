/*
 * An entry of the discounts list: an id, name, image, and a boxed price that stays null when the
 * reply omits it.
 */
package com.bravador.alothaimuser.Models.DiscountsResponse;

/**
 * An offer of the discounts list.
 */
public class Order {

    private int id;
    private String name;
    private String image;
    private Double price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public Double getPrice() {
        return price;
    }
}
