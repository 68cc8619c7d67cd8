/*
 * A category with its id, name and image, also reused for the home screen's categories.
 */
package com.bravador.alothaimuser.Models.categoriesResponse;

public class Category {

    private int id;
    private String name;
    private String image;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
