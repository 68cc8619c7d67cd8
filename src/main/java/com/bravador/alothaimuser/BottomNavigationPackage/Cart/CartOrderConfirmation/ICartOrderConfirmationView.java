/*
 * Callbacks the presenter drives: showLoadingDialog before each request, then either a success
 * method carrying the parsed data or getErrorMessage.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartOrderConfirmation;

import com.bravador.alothaimuser.Models.CopounDiscountResponse.Data;

public interface ICartOrderConfirmationView {
    void setupUI();
    void handleRvOnItemClicks();

    void showLoadingDialog();
    void hideLoadingDialog();
    void onDeliveryFeesResponse(boolean success, double deliveryFees);

    void onSubmitCouponResponse(boolean success, Data data, String msg);

    void onSubmitOrderResponse(boolean success, com.bravador.alothaimuser.Models.OrderDetailsResponse.Data data);
    /**
     * On a network failure the presenter passes a null message, code 0 and the throwable;
     * otherwise the throwable is null.
     */
    void getErrorMessage(String errorMessage, int responseCode, Throwable throwable, Boolean withSnackBar);
}
