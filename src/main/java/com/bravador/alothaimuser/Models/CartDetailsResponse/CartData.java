/*
 * Cart totals and line items from the cart reply. The three totals are kept as strings under
 * snake_case JSON keys, and free_shipping maps by its field name.
 */
package com.bravador.alothaimuser.Models.CartDetailsResponse;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CartData {

    @SerializedName("total_count")
    private String totalCount;
    @SerializedName("total_discount")
    private String totalDiscount;
    @SerializedName("total_price")
    private String totalPrice;
    /**
     * Gson leaves this null when the reply has no items key.
     */
    private List<CartItem> items;
    private boolean free_shipping;

    public String getTotalCount() {
        return totalCount;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public List<CartItem> getItems() {
        return items;
    }

    public boolean isFree_shipping() {
        return free_shipping;
    }
}
