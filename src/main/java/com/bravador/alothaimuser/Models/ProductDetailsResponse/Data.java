/*
 * Full details of one product, read from a single reply. It reuses the list model's Unit and
 * Product types for the units and the similar products, and the shared Comments page, so a change
 * to any of those types also changes how this reply is read.
 */
package com.bravador.alothaimuser.Models.ProductDetailsResponse;

import com.bravador.alothaimuser.Models.ProductListResponse.Product;
import com.bravador.alothaimuser.Models.ProductListResponse.Unit;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A product: units, prices, status, rating, similar products and a page of comments.
 */
public class Data {

    private Comments comments;
    private List<Unit> units;
    /**
     * The discount and priceAfterDiscount are separate values from the reply; nothing here
     * computes one from the other.
     */
    private Double discount;
    private String name;
    private String description;
    private String status;
    @SerializedName("similar_products")
    private List<Product> similarProducts;
    @SerializedName("rates_count")
    private Integer ratesCount;
    /**
     * The rating itself arrives as text, while its count is an Integer.
     */
    private String rates;
    /**
     * Boxed, so a missing quantity reads as null, not 0.
     */
    private Integer qty;
    private String image;
    @SerializedName("price_after_discount")
    private Double priceAfterDiscount;

    public Comments getComments() {
        return comments;
    }

    public List<Unit> getUnits() {
        return units;
    }

    public Double getDiscount() {
        return discount;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public List<Product> getSimilarProducts() {
        return similarProducts;
    }

    public Integer getRatesCount() {
        return ratesCount;
    }

    public String getRates() {
        return rates;
    }

    public Integer getQty() {
        return qty;
    }

    public String getImage() {
        return image;
    }

    public Double getPriceAfterDiscount() {
        return priceAfterDiscount;
    }
}
