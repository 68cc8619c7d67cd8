/*
 * Contract for requesting home page data with a user token and language.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.Home;

public interface IHomePrsenter {
    public void getHomeDepartments(String token, String lang);
}
