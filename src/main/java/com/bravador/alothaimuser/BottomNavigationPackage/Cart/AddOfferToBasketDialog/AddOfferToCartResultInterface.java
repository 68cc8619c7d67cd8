package com.bravador.alothaimuser.BottomNavigationPackage.Cart.AddOfferToBasketDialog;

/**
 * Told by AddOfferToBasketDialogFragment when an offer went into the cart.
 */
public interface AddOfferToCartResultInterface {
    void onAddToCartResult();
}
