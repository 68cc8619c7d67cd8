package com.bravador.alothaimuser.Remote;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. Its base URL is the setting "api.base.url" (a system
 * property); callbacks are delivered on the main thread.
 */
public class RetrofitClient {

    private static final String DEFAULT_BASE_URL = "http://localhost:8080/api/";

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        String baseUrl = System.getProperty("api.base.url", DEFAULT_BASE_URL);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }
}
