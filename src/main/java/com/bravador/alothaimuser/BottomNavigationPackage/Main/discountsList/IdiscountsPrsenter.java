/*
 * Declares the one request a discounts presenter serves: fetch a page of offers, optionally
 * filtered by a search query.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.discountsList;

import com.bravador.alothaimuser.Models.Paginate;

public interface IdiscountsPrsenter {
    void getDiscounts(String token, String lang, Paginate paginate, boolean Loading, String query);

}
