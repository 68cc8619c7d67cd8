/*
 * Declares the Retrofit endpoints used by the More section: logout, notifications, contact, terms,
 * about and profile updates. Each method returns an unexecuted Call that the caller enqueues, as
 * MoreFragment does with the instance from ApiUtils.getMoreNetwork. Callers build the
 * Authorization value themselves, and X-localization carries the language. Several overloads post
 * to update-profile and differ in how they encode the request.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.More;

import com.bravador.alothaimuser.Models.AuthResponses.AuthResponse;
import com.bravador.alothaimuser.Models.GeneralResponseNormal;
import com.bravador.alothaimuser.Models.NotificationsList.NotificatiosListResponse;
import com.bravador.alothaimuser.Models.StringResponses.StringResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface MoreNetwork {


    /**
     * The Accept value comes from the caller; MoreFragment passes "application/json".
     */
    @POST("logout")
    Call<StringResponse> logout(
            @Header("Accept") String accept, @Header("Authorization") String Authorization);


    /**
     * The page number is sent as a query parameter, so page 2 requests notifications?page=2.
     */
    @GET("notifications")
    Call<NotificatiosListResponse> getNotificationsList(@Header("Authorization") String token,
                                                        @Header("X-localization") String lang,
                                                        @Query("page") int page);


    /**
     * Name, email and content travel as query parameters even though the method is POST, and no
     * body is sent.
     */
    @POST("contact-us")
    Call<StringResponse> sendContactUsMessage(@Header("Authorization") String token,
                                              @Header("X-localization") String lang,
                                              @Query("name") String name,
                                              @Query("email") String email,
                                              @Query("content") String content);

    @GET("setting/terms")
    Call<GeneralResponseNormal> getTermsAndConditions(@Header("Authorization") String token,
                                                      @Header("X-localization") String lang);

    @GET("setting/about")
    Call<GeneralResponseNormal> getAboutUs(@Header("Authorization") String token,
                                           @Header("X-localization") String lang);

    /**
     * Sends only the fcm query value to the same endpoint used for profile edits.
     */
    @POST("update-profile")
    Call<AuthResponse> updateFcm(@Header("Authorization") String token,
                                 @Query("fcm") String fcm);

    /**
     * The multipart body carries only the image part, while the text values go in the query
     * string.
     */
    @Multipart
    @POST("update-profile")
    Call<AuthResponse> editPersonalData(@Header("Authorization") String token,
                                        @Header("X-localization") String lang,
                                        @Query("name") String name,
                                        @Query("email") String email,
                                        @Query("phone") String phone,
                                        @Part MultipartBody.Part image);

    /**
     * This variant sends no body part; the compiler picks the overload by its argument count.
     */
    @POST("update-profile")
    Call<AuthResponse> editPersonalData(@Header("Authorization") String token,
                                        @Header("X-localization") String lang,
                                        @Query("name") String name,
                                        @Query("email") String email,
                                        @Query("phone") String phone);


    /**
     * The vararg accepts zero or more further parts, so passing none sends only the password and
     * old password parts.
     */
    @Multipart
    @POST("update-profile")
    Call<AuthResponse> editProfile(@Header("Authorization") String token,
                                        @Header("X-localization") String lang,
                                        @Query("name") String name,
                                        @Query("email") String email,
                                        @Query("phone") String phone,
                                        @Part MultipartBody.Part password,
                                        @Part MultipartBody.Part oldPassword,
                                        @Part MultipartBody.Part... part);


    /**
     * This variant is form-encoded with fields password and old_password, and Retrofit omits a
     * field whose value is null. The compiler tells it apart from the multipart overload by its
     * String argument types.
     */
    @FormUrlEncoded
    @POST("update-profile")
    Call<AuthResponse> editProfile(@Header("Authorization") String token,
                                        @Header("X-localization") String lang,
                                        @Query("name") String name,
                                        @Query("email") String email,
                                        @Query("phone") String phone,
                                        @Field("password") String password,
                                        @Field("old_password") String oldPassword);

}
