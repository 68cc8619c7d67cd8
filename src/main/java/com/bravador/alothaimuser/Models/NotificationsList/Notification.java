/*
 * A notification entry: its content object, and its creation time read from the created_at key as
 * text.
 */
package com.bravador.alothaimuser.Models.NotificationsList;

import com.google.gson.annotations.SerializedName;

public class Notification {

    private NotificationData data;
    @SerializedName("created_at")
    private String createdAt;

    public NotificationData getData() {
        return data;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
