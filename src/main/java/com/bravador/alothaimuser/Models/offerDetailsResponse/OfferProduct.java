package com.bravador.alothaimuser.Models.offerDetailsResponse;

/**
 * A product of an offer and how many of it the offer holds.
 */
public class OfferProduct {

    private String name;
    private String image;
    private Integer qty;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public Integer getQty() {
        return qty;
    }
}
