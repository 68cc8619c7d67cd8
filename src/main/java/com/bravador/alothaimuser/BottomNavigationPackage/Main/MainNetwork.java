/*
 * Declares the Retrofit endpoints used by the main screens; each method returns a Call for the
 * caller to run. Every method sends the language as X-localization, and all but getOffers send the
 * token as Authorization. Methods marked @GET() with @Url take their relative path from the
 * caller, as departmentsPrsenter does for both categories and search. Varargs @Query parameters
 * add one parameter per value, so passing none leaves that parameter out.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main;

import com.bravador.alothaimuser.Models.AddCommentResponse.AddCommentResponse;
import com.bravador.alothaimuser.Models.DiscountsResponse.DiscountsResponse;
import com.bravador.alothaimuser.Models.GeneralResponseNormal;
import com.bravador.alothaimuser.Models.HomeResponse.HomeResponse;
import com.bravador.alothaimuser.Models.OrderDetailsResponse.OrderDetailsResponse;
import com.bravador.alothaimuser.Models.OrdersResponse.OrdersResponse;
import com.bravador.alothaimuser.Models.ProductDetailsResponse.ProductDetailsResponse;
import com.bravador.alothaimuser.Models.ProductListResponse.ProductListResponse;
import com.bravador.alothaimuser.Models.categoriesResponse.CategoriesResponse;
import com.bravador.alothaimuser.Models.offerDetailsResponse.OffersDetailsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MainNetwork {

    //home
    @GET("new_home")
    Call<HomeResponse> getHomePage(@Header("Authorization") String token, @Header("X-localization") String language);
    //cancel order
    @POST("cancel-order/{id}")
    Call<GeneralResponseNormal> cancelOrder(@Header("Authorization") String token, @Header("X-localization") String language, @Path("id") int id ,@Query("device_id") String deviceID);
    //rate order
    @POST("delivery/rate/{id}")
    Call<GeneralResponseNormal> rateDelivery(@Header("Authorization") String token, @Header("X-localization") String language ,@Path("id") int id,@Query("value") double rate);
    //order details
    @GET("order/{id}")
    Call<OrderDetailsResponse> getOrder(@Header("Authorization") String token, @Header("X-localization") String language, @Path("id") int id, @Query("device_id") String... deviceId);
    //orders
    @GET()
    Call<OrdersResponse> getOrders(@Header("Authorization") String token, @Header("X-localization") String language, @Url String ordersURL, @Query("device_id") String deviceID, @Query("page") int current_page);
    //*****************************discounts********************************
    @GET()
    Call<DiscountsResponse> getDiscounts(@Header("Authorization") String token, @Header("X-localization") String language,@Url String discountURL,@Query("page") int current_page, @Query("query") String... query);
    //**********************offerDetails*******************************
    @GET("offer/{offer_id}")
    Call<OffersDetailsResponse> getOfferDetails(@Header("Authorization") String token, @Header("X-localization") String language, @Path("offer_id") String offer_id, @Query("page") int current_page, @Query("query") String... query);
    //product details
    @GET("product/{product_id}")
    Call<ProductDetailsResponse> getProductDetails(@Header("Authorization") String token, @Header("X-localization") String language,@Path("product_id") String product_id, @Query("page") int current_page, @Query("query") String... query);
    /**
     * All four values (id, comment, rate, type) travel in the query string, and this POST sends no
     * body. rate is passed as a String, with no conversion or range check here.
     */
    @POST("customer/add-comment")
    Call<AddCommentResponse> addComment(@Header("Authorization") String token, @Header("X-localization") String language, @Query("id") String product_id, @Query("comment") String comment, @Query("rate") String rate, @Query("type") String type);

    //product list
    @GET("products")
    Call<ProductListResponse> getProductList(@Header("Authorization") String token, @Header("X-localization") String language, @Query("category_id") Integer categoryId, @Query("word") String word, @Query("banner_id") Integer bannerId,  @Query("page") int current_page);

    // get all categories
    @GET()
    Call<CategoriesResponse> getCategories(@Header("Authorization") String token, @Header("X-localization") String language, @Url String url, @Query("page") int current_page, @Query("query") String... query);

    //get offers
    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET
    Call<ProductListResponse> getOffers(@Header("X-localization") String language, @Url String offersUrl, @Query("page") int current_page);

}
