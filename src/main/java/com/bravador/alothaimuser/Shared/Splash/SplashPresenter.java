/*
 * Prepares the splash screen in three steps: it applies the saved language to the activity's
 * resources, starts the activity's wait timer, and fetches the minimum cart value into
 * SharedPrefManager. ReadSharedPreference must run first because it triggers view.loading().
 * getMinCart always ends with view.onMinFinished, whether the server accepts, refuses or the
 * network fails, so the timer loop eventually finds the flag set. When no usable value comes back,
 * the stored minimum is "0".
 */
package com.bravador.alothaimuser.Shared.Splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.bravador.alothaimuser.Models.MinCart.MinCartResponse;
import com.bravador.alothaimuser.Remote.ApiUtils;
import com.bravador.alothaimuser.Utils.LanguageType;
import com.bravador.alothaimuser.Utils.SharedPrefManager;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SplashPresenter {

    private String type = "", language = "";
    private SplashInterface view;


    SplashPresenter(SplashInterface view) {
        this.view = view;
    }

    void ReadSharedPreference() {
        // The preferences file is named after the app's package and opened in private mode.
        SharedPreferences sharedPreferences = view.getContext().getSharedPreferences(view.getContext().getPackageName(), Context.MODE_PRIVATE);
        type = sharedPreferences.getString("type", "arabic");
        language = sharedPreferences.getString("language", "ar");
        setLanguages();
        view.loading();
    }



    private void setLanguages() {
                LanguageType languageType = new LanguageType();
                languageType.languageType = type;
                Configuration config = new Configuration();
                // The locale is built from the stored language code, so the default "ar" gives an
                // Arabic locale for resources loaded after this call.
                config.locale = new Locale(language);
                view.getContext().getResources().updateConfiguration(config, view.getContext().getResources().getDisplayMetrics());
    }

    void getMinCart() {
        ApiUtils.getCartNetwork()
                .getMinCart()
                .enqueue(new Callback<MinCartResponse>() {
                    @Override
                    public void onResponse(Call<MinCartResponse> call, Response<MinCartResponse> response) {
                        // A 2xx reply whose value is true stores its data. A value of false or a
                        // non-2xx status stores "0" instead.
                        if (response.isSuccessful()) {
                            if (response.body().getValue()) {
                                SharedPrefManager.getInstance(view.getContext()).setMinCart(response.body().getData());
                            } else {
                                SharedPrefManager.getInstance(view.getContext()).setMinCart("0");
                            }

                        } else {
                            SharedPrefManager.getInstance(view.getContext()).setMinCart("0");
                        }
                        view.onMinFinished();
                    }

                    @Override
                    public void onFailure(Call<MinCartResponse> call, Throwable t) {
                        SharedPrefManager.getInstance(view.getContext()).setMinCart("0");
                        // A network failure still signals completion, so the splash moves on with
                        // a minimum of "0".
                        view.onMinFinished();
                    }
                });
    }
}
