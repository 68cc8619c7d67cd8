/*
 * Full record of one order: its status and cancel flag, its lines, the price breakdown, the city,
 * the address and the courier. The money amounts are boxed Doubles, so any amount the reply omits
 * stays null and must be checked before it is unboxed.
 */
package com.bravador.alothaimuser.Models.OrderDetailsResponse;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * An order with its lines, totals, place and courier.
 */
public class Data {

    private int id;
    private String status;
    /**
     * Kept as an Integer rather than a boolean, so it is null when the key is absent.
     */
    @SerializedName("can_cancel")
    private Integer canCancel;
    @SerializedName("created_at")
    private String createdAt;
    private List<Item> items;
    private Double price;
    @SerializedName("delivery_fees")
    private Double deliveryFees;
    private Double discount;
    @SerializedName("total_price")
    private Double totalPrice;
    /**
     * Has no annotation, so the field name itself must match the JSON key.
     */
    private String city_name;
    private Address address;
    private Delivery delivery;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public Integer getCanCancel() {
        return canCancel;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public List<Item> getItems() {
        return items;
    }

    public Double getPrice() {
        return price;
    }

    public Double getDeliveryFees() {
        return deliveryFees;
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public String getCity_name() {
        return city_name;
    }

    public Address getAddress() {
        return address;
    }

    public Delivery getDelivery() {
        return delivery;
    }
}
