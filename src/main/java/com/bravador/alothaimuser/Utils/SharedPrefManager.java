/*
 * Wraps one private preferences file as a process-wide singleton. It stores the user model as Gson
 * JSON and the flags and cart minimum as plain values. Writes use apply, so readers in the same
 * process see them at once while the disk write finishes in the background.
 */
package com.bravador.alothaimuser.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravador.alothaimuser.Models.AuthResponses.Data;
import com.google.gson.Gson;

/**
 * What the app keeps between runs: the login status, the signed-in user, the minimum cart value
 * and the first-time flag.
 */
public class SharedPrefManager {

    private static final String PREFERENCES = "user_preferences";
    private static final String LOGIN_STATUS = "login_status";
    private static final String USER_DATA = "user_data";
    private static final String MIN_CART = "min_cart";
    private static final String FIRST_TIME = "first_time";
    private static final String IS_USER = "is_user";

    private static SharedPrefManager instance;
    private final SharedPreferences preferences;

    private SharedPrefManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPrefManager getInstance(Context context) {
        // The platform returns the same SharedPreferences object for a file name within one
        // application, so the cached instance is normally kept; a different object, from a new
        // application, replaces it.
        if (instance == null || instance.preferences != context.getApplicationContext()
                .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)) {
            instance = new SharedPrefManager(context);
        }
        return instance;
    }

    public boolean getLoginStatus() {
        return preferences.getBoolean(LOGIN_STATUS, false);
    }

    public void setLoginStatus(boolean status) {
        preferences.edit().putBoolean(LOGIN_STATUS, status).apply();
    }

    public Data getUserData() {
        String json = preferences.getString(USER_DATA, null);
        // Null until setUserData has stored a user, and again after Logout.
        return json == null ? null : new Gson().fromJson(json, Data.class);
    }

    public void setUserData(Data data) {
        preferences.edit().putString(USER_DATA, new Gson().toJson(data)).apply();
    }

    public String getMinCart() {
        // Kept as the text the caller gave, or "0" when never set.
        return preferences.getString(MIN_CART, "0");
    }

    public void setMinCart(String minCart) {
        preferences.edit().putString(MIN_CART, minCart).apply();
    }

    public void setFirstTime(boolean firstTime) {
        preferences.edit().putBoolean(FIRST_TIME, firstTime).apply();
    }

    public boolean getIsUser() {
        return preferences.getBoolean(IS_USER, false);
    }

    public void Logout() {
        // Only the user and the login status are removed; the cart minimum and the first-time and
        // is-user flags survive a logout.
        preferences.edit().remove(USER_DATA).remove(LOGIN_STATUS).apply();
    }
}
