/*
 * Contract for starting the coupon check and order submission; the implementation shown reports
 * every outcome through ICartOrderConfirmationView rather than return values.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartOrderConfirmation;

import okhttp3.MultipartBody;

public interface ICartOrderConfirmationPresenter {
    void submitDiscountCoupon(String token, String language ,String discountCode);

    void submitOrder(String token, String lang, double deliveryFees, double latitude, double longitude, String address, String who_receive, String mobile_phone,
                     String timePref, int orderCityId, String coupon, String paymentType, MultipartBody.Part transformation, String... deviceToken);
}
