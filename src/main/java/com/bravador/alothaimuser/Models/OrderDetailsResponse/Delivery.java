/*
 * The courier attached to an order: an id, a name, a phone, and a rating value read from
 * rates_value that stays null when missing.
 */
package com.bravador.alothaimuser.Models.OrderDetailsResponse;

import com.google.gson.annotations.SerializedName;

/**
 * The courier of an order.
 */
public class Delivery {

    private int id;
    private String name;
    @SerializedName("rates_value")
    private Double ratesValue;
    private String phone;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Double getRatesValue() {
        return ratesValue;
    }

    public String getPhone() {
        return phone;
    }
}
