/*
 * Retrofit interface in which each method describes one HTTP call; AddOfferToBasketDialogFragment
 * gets an implementation from ApiUtils.getCartNetwork(). Callers build the Authorization value
 * themselves, as "Bearer " plus the stored token. Most arguments travel as URL query parameters
 * even on POST, and only the multipart checkout sends a body part. Each method only creates a
 * Call, which the caller must run, as the dialog does with enqueue.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart;

import com.bravador.alothaimuser.Models.CartDetailsResponse.CartDetailsResponse;
import com.bravador.alothaimuser.Models.ChechCityPriceResponse.CheckCityResponse;
import com.bravador.alothaimuser.Models.CopounDiscountResponse.CopounDiscountResponse;
import com.bravador.alothaimuser.Models.DeliveyTimesResponse.deliveryRimesResponse;
import com.bravador.alothaimuser.Models.GeneralResponseNormal;
import com.bravador.alothaimuser.Models.MinCart.MinCartResponse;
import com.bravador.alothaimuser.Models.OrderDetailsResponse.OrderDetailsResponse;
import com.bravador.alothaimuser.Models.regionsResponse.RegionsResponse;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Endpoints of the basket, checkout and delivery places; the token goes as the Authorization
 * header and the language as X-localization.
 */
public interface CartNetwork {

    /**
     * Adds a product in a chosen unit. The ids and qty go in the query string, and the request
     * body is empty.
     */
    @POST("add-to-cart")
    Call<GeneralResponseNormal> addToCart(@Header("Authorization") String token, @Header("X-localization") String lang,
                                          @Query("product_id") int product_id, @Query("unit_id") int unit_id, @Query("qty") int qty);

    /**
     * Offers have no unit, so only the offer id and the quantity are sent.
     */
    @POST("add-offer-to-cart")
    Call<GeneralResponseNormal> addOfferToCart(@Header("Authorization") String token, @Header("X-localization") String lang,
                                               @Query("offer_id") int offer_id, @Query("qty") int qty);

    @GET("cart")
    Call<CartDetailsResponse> getCartDetails(@Header("Authorization") String token, @Header("X-localization") String language);

    /**
     * The {id} segment is the cart item's id, and the response is the whole cart after the change,
     * so a caller can redraw from it.
     */
    @POST("update-cart/{id}")
    Call<CartDetailsResponse> updateCartItem(@Header("Authorization") String token, @Header("X-localization") String language,
                                             @Path("id") int itemId, @Query("qty") int quantity);

    /**
     * Like update, this returns the cart after the item is removed.
     */
    @POST("delete-cart-item/{id}")
    Call<CartDetailsResponse> deleteCartItem(@Header("Authorization") String token, @Header("X-localization") String language,
                                             @Path("id") int itemId);

    /**
     * Only the token is sent here, with no language header.
     */
    @GET("cart-count")
    Call<GeneralResponseNormal> getCartCount(@Header("Authorization") String token);

    /**
     * This call needs neither a token nor a language header.
     */
    @GET("setting/min-cart")
    Call<MinCartResponse> getMinCart();

    /**
     * The coupon text is sent as the "code" query parameter.
     */
    @POST("check-coupon")
    Call<CopounDiscountResponse> getCouponDiscount(@Header("Authorization") String token, @Header("X-localization") String language,
                                                   @Query("code") String discountCode);

    @Multipart
    @POST("checkout")
    Call<OrderDetailsResponse> submitOrder(@Header("Authorization") String token, @Header("X-localization") String language,
                                           @Query("delivery_fees") double delivery_fees, @Query("latitude") double latitude,
                                           @Query("longitude") double longitude, @Query("address") String address,
                                           @Query("who_receive") String who_receive, @Query("mobile_phone") String mobile_phone,
                                           @Query("time_pref") String timePref, @Query("city_id") int orderCityId,
                                           @Query("coupon") String coupon, @Query("payment_type") String paymentType,
                                           @Part MultipartBody.Part transformation);

    /**
     * This overload has the same fields without the part. Java picks between the two by whether
     * the caller passes a part.
     */
    @POST("checkout")
    Call<OrderDetailsResponse> submitOrder(@Header("Authorization") String token, @Header("X-localization") String language,
                                           @Query("delivery_fees") double delivery_fees, @Query("latitude") double latitude,
                                           @Query("longitude") double longitude, @Query("address") String address,
                                           @Query("who_receive") String who_receive, @Query("mobile_phone") String mobile_phone,
                                           @Query("time_pref") String timePref, @Query("city_id") int orderCityId,
                                           @Query("coupon") String coupon, @Query("payment_type") String paymentType);

    /**
     * apiToken fills the same Authorization header as token does elsewhere.
     */
    @GET("delivery-times")
    Call<deliveryRimesResponse> getDeliveryTimes(@Header("Authorization") String apiToken, @Header("X-localization") String lang);

    @GET("regions")
    Call<RegionsResponse> getRegions(@Header("X-localization") String lang);

    /**
     * Regions, cities and areas share the RegionsResponse shape, so regionsListAdapter can show
     * any of them.
     */
    @GET("cities")
    Call<RegionsResponse> getCities(@Header("X-localization") String lang);

    /**
     * Areas are filtered by city_id.
     */
    @GET("areas")
    Call<RegionsResponse> getArea(@Header("X-localization") String lang, @Query("city_id") int cityId);

    /**
     * lat and lng are sent as strings, so the caller decides how they are formatted.
     */
    @GET("check-city")
    Call<CheckCityResponse> getCity(@Header("X-localization") String lang, @Query("lat") String lat, @Query("lng") String lng);
}
