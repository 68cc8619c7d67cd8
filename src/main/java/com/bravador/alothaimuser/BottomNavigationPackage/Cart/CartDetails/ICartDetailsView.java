/*
 * Callbacks a cart screen implements so the presenter can show progress, deliver cart data and
 * report errors.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartDetails;

import com.bravador.alothaimuser.Models.CartDetailsResponse.CartData;

public interface ICartDetailsView {
    void setupUI();
    void handleRvOnItemClicks();
    void showLoadingDialog();
    void hideLoadingDialog();
    void onCartDetailsResponse(CartData cartData);
    void onUpdateItemResponse(CartData cartData);
    void onDeleteItemResponse(CartData cartData);
    /**
     * When exception is set, errorMsg is null and errorCode is 0; isItemChange is true for updates
     * and deletes.
     */
    void getErrorMessage(String errorMsg, int errorCode, Throwable exception, Boolean isItemChange);

}
