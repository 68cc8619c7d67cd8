/*
 * Read-only holder of the product or offer in a cart line; it must stay Serializable because the
 * serializable CartItem holds it in its fields.
 */
package com.bravador.alothaimuser.Models.CartDetailsResponse;

import java.io.Serializable;

/**
 * The product or offer that a cart line holds.
 */
public class CartProduct implements Serializable {

    private int id;
    private int category_id;
    private String name;
    private String image;

    public int getId() {
        return id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
