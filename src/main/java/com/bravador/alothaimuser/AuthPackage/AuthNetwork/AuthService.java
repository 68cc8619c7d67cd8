/*
 * Retrofit declarations for the customer authentication endpoints, where each method returns a
 * Call that the caller must enqueue or execute. Password and code values go in the form-encoded
 * body, and every other argument goes in the URL query string.
 */
package com.bravador.alothaimuser.AuthPackage.AuthNetwork;

import com.bravador.alothaimuser.Models.AuthResponses.AuthResponse;
import com.bravador.alothaimuser.Models.ForgetPasswordResponse.ForgetPasswordResponse;
import com.bravador.alothaimuser.Models.StringResponses.StringResponse;
import com.bravador.alothaimuser.Models.normalResponse.NormalResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AuthService {


    @FormUrlEncoded
    @POST("customer/register")
    Call<AuthResponse> register(@Query("name") String name, @Query("phone") String phone, @Field("password") String password, @Query("fcm_token_android") String fcm_token_android);

    @FormUrlEncoded
    @POST("customer/login")
    Call<AuthResponse> Login(@Query("phone") String phone, @Field("password") String password, @Query("fcm_token_android") String fcm_token_android);

    /**
     * The phone number travels as a query parameter, so this request has no body.
     */
    @POST("forget-password")
    Call<ForgetPasswordResponse> forget(@Query("phone") String phone);


    @POST("resend-code")
    Call<NormalResponse> resendCode(@Query("phone") String phone);

    /**
     * Sends all three values in the query string and returns the same response type as login and
     * register.
     */
    @POST("verify-account")
    Call<AuthResponse> confirmCode(@Query("phone") String phone, @Query("code") String code, @Query("fcm_token_android") String fcm_token_android);


    /**
     * The code and password go in the form body, and the phone number goes in the query string.
     */
    @FormUrlEncoded
    @POST("customer/reset-password")
    Call<StringResponse> resetPassword(@Query("phone") String phone, @Field("code") String code, @Field("password") String password);

}
