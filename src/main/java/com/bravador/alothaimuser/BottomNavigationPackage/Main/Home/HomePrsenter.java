/*
 * Loads the home page data for HomeFragment with one Retrofit call, passing the token and language
 * through. A successful call whose body value flag is true goes to the fragment's onResponse, and
 * every other outcome ends in getErrorMessage.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.Home;

import android.util.Log;

import com.bravador.alothaimuser.Models.HomeResponse.HomeResponse;
import com.bravador.alothaimuser.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePrsenter implements IHomePrsenter {
    HomeFragment fragment;

    public HomePrsenter(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getHomeDepartments(String token, String lang) {
        ApiUtils.getMainNetwork().getHomePage(token,lang).enqueue(new Callback<HomeResponse>() {
            @Override
            public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                Log.d("departments","respone");
                // isSuccessful covers 2xx codes; after that, the body's own value flag decides
                // between data and the server's message.
                if(response.isSuccessful()){
                    if (response.body().getValue()) {
                            fragment.onResponse(response.body().getData());
                    } else {
                        Log.d("departments","error_msg");

                        fragment.getErrorMessage(response.body().getMsg(),
                                response.code(), null, false);
                    }
                }else{
                    // Non-2xx replies pass the HTTP status message and code.
                    fragment.getErrorMessage(response.message(), response.code(), null, false);

                }
            }

            @Override
            public void onFailure(Call<HomeResponse> call, Throwable t) {
                Log.d("departments","failure");

                // Network or conversion failures have no response, so code 0 and the Throwable are
                // passed instead.
                fragment.getErrorMessage(null, 0, t, false);

            }
        });
    }
}
