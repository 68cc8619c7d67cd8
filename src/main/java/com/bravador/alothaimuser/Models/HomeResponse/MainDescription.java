/*
 * The home description block, read only for its image.
 */
package com.bravador.alothaimuser.Models.HomeResponse;

public class MainDescription {

    private String image;

    public String getImage() {
        return image;
    }
}
