/*
 * Callback through which the quantity dialog hands the chosen quantity and price to its host
 * activity.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.PeoductQuntatyDialog;

public interface  QuantityResultInterface{

    /**
     * newPrice is the line total as text produced by String.valueOf on a double, e.g. "50.0".
     */
    public void onQuantityResult(int cartItemID,int quantity, String newPrice);

}
