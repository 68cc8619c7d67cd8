package com.bravador.alothaimuser.Models.CartDetailsResponse;

import java.io.Serializable;

/**
 * A line of the cart: a product or an offer, its quantity and its line price.
 */
public class CartItem implements Serializable {

    private int id;
    private Integer qty;
    private String price;
    private CartProduct product;
    private CartProduct offer;

    public int getId() {
        return id;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public String getPrice() {
        return price;
    }

    public CartProduct getProduct() {
        return product;
    }

    public CartProduct getOffer() {
        return offer;
    }
}
