/*
 * Called by the add-to-basket dialog after an item is added to the cart.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.AddToBasketDialog;

public interface AddToCartResultInterface {
    void onAddToCartResult();
}
