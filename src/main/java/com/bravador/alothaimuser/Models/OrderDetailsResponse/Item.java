/*
 * Product and offer share the ItemProduct type; whichever one the reply leaves out stays null, as
 * do price and quantity when they are omitted.
 */
package com.bravador.alothaimuser.Models.OrderDetailsResponse;

/**
 * An order line: a product or an offer.
 */
public class Item {

    private ItemProduct product;
    private ItemProduct offer;
    private Double price;
    private Integer qty;

    public ItemProduct getProduct() {
        return product;
    }

    public ItemProduct getOffer() {
        return offer;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getQty() {
        return qty;
    }
}
