/*
 * A summary row of the orders list: an id, image strings, the creation time, the total, the item
 * count and the status. Most fields are read through annotations from snake_case keys.
 */
package com.bravador.alothaimuser.Models.OrdersResponse;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * An order in the orders list.
 */
public class OrdersItem {

    private int id;
    private List<String> images;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("total_price")
    private Double totalPrice;
    /**
     * The key is spelled no_itmes, so the annotation must keep that spelling for the count to be
     * read.
     */
    @SerializedName("no_itmes")
    private Integer noItmes;
    private String status;

    public int getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public Integer getNoItmes() {
        return noItmes;
    }

    public String getStatus() {
        return status;
    }
}
