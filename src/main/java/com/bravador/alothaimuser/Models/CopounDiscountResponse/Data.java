package com.bravador.alothaimuser.Models.CopounDiscountResponse;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A coupon: its percent and the categories it applies to.
 */
public class Data {

    @SerializedName("percent_discount")
    private double percentDiscount;
    private List<Category> categories;

    public double getPercentDiscount() {
        return percentDiscount;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
