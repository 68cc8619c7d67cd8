/*
 * A comment on a product or offer: the author's name, the text, a Float rating that may be null,
 * and the creation time as text.
 */
package com.bravador.alothaimuser.Models.ProductDetailsResponse;

import com.google.gson.annotations.SerializedName;

public class Comment {

    private String name;
    private String comment;
    private Float rate;
    @SerializedName("created_at")
    private String createdAt;

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public Float getRate() {
        return rate;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
