/*
 * Callbacks a presenter uses to show progress and report the add-to-cart result.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.AddToBasketDialog;

public interface AddToBasketView {

    void showLoading();
    void onAddResponse(boolean isSucess, String data, String msg);

}
