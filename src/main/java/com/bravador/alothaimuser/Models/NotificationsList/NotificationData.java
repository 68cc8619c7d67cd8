package com.bravador.alothaimuser.Models.NotificationsList;

import com.google.gson.annotations.SerializedName;

/**
 * What a notification says, and the order it is about.
 */
public class NotificationData {

    private String body;
    private String status;
    @SerializedName("cart_id")
    private Integer cartId;

    public String getBody() {
        return body;
    }

    public String getStatus() {
        return status;
    }

    public Integer getCartId() {
        return cartId;
    }
}
