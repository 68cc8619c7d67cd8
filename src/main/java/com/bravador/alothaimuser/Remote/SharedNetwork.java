/*
 * Retrofit endpoints for badge counts, with paths relative to the client's base URL. The offers
 * count is fetched without headers, while the notifications count sends the Accept and
 * Authorization headers the caller supplies.
 */
package com.bravador.alothaimuser.Remote;

import com.bravador.alothaimuser.Models.GeneralResponseNormal;
import com.bravador.alothaimuser.Models.NotificationCountResponse.NotificationCountResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface SharedNetwork {
    @GET("offers-count")
    Call<GeneralResponseNormal> getOffersCount();

    /**
     * Both header values come from the caller as given; HomePresenter passes "application/json"
     * and "Bearer " plus the token.
     */
    @GET("notifications-count")
    Call<NotificationCountResponse> getNotificationsCount(
            @Header("Accept") String accept
            , @Header("Authorization") String auth
    );

}
