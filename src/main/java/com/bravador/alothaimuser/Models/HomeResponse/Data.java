/*
 * Holds everything the home screen shows in one object. The product lists reuse the list model's
 * Product and the categories reuse the categories model, so a change to either also changes how
 * this reply is read.
 */
package com.bravador.alothaimuser.Models.HomeResponse;

import com.bravador.alothaimuser.Models.ProductListResponse.Product;
import com.bravador.alothaimuser.Models.categoriesResponse.Category;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The home screen: categories, banners, the offers slider, new products, the offers row and the description image.
 */
public class Data {

    private List<Product> products;
    private List<Category> categories;
    /**
     * Both banner lists use the same Banner type; the annotations map the snake_case keys onto the
     * camelCase fields.
     */
    @SerializedName("main_banner")
    private List<Banner> mainBanner;
    @SerializedName("offers_banner")
    private List<Banner> offersBanner;
    private List<Product> offers;
    /**
     * Unannotated, so the JSON key must equal this field name exactly.
     */
    private MainDescription main_description;

    public List<Product> getProducts() {
        return products;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<Banner> getMainBanner() {
        return mainBanner;
    }

    public List<Banner> getOffersBanner() {
        return offersBanner;
    }

    public List<Product> getOffers() {
        return offers;
    }

    public MainDescription getMain_description() {
        return main_description;
    }
}
