/*
 * Fields are exposed through getters only; is_active is kept as an int, not a boolean.
 */
package com.bravador.alothaimuser.Models.AuthResponses;

/**
 * The signed-in user as the server returns it; kept by SharedPrefManager.
 */
public class Data {

    private int is_active;
    private String token;
    private String phone;
    private String name;
    private String email;
    /**
     * Starts as an empty string, so callers such as EditProfileActivity can call isEmpty on it,
     * unless the reply sets it to null.
     */
    private String image = "";

    public int getIs_active() {
        return is_active;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getImage() {
        return image;
    }
}
