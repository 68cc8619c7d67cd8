/*
 * Full details of an offer, reusing the product details Comments page for its comments.
 * Unannotated snake_case fields such as rates_count read keys of the same name, while the rating
 * itself arrives as text.
 */
package com.bravador.alothaimuser.Models.offerDetailsResponse;

import com.bravador.alothaimuser.Models.ProductDetailsResponse.Comments;
import java.util.List;

/**
 * An offer: its products, price, rating and a page of comments.
 */
public class Data {

    private Comments comments;
    /**
     * Boxed, so a missing price reads as null.
     */
    private Double price;
    private String name;
    private String image;
    private List<OfferProduct> products;
    private Integer rates_count;
    private String rates;

    public Comments getComments() {
        return comments;
    }

    public Double getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<OfferProduct> getProducts() {
        return products;
    }

    public Integer getRates_count() {
        return rates_count;
    }

    public String getRates() {
        return rates;
    }
}
