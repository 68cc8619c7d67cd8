package com.bravador.alothaimuser.Models.HomeResponse;

/**
 * A banner: an offer, or a list of products.
 */
public class Banner {

    private String type;
    private Integer id;
    private String image;

    public static final String TYPE_OFFER = "offer";

    public String getType() {
        return type;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
