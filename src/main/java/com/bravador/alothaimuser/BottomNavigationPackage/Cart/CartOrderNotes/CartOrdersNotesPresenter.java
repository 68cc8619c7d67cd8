/*
 * Fetches delivery times, regions, cities, areas and a city lookup for a coordinate pair through
 * the cart network client, and reports each result to the view held in mView. Each public method
 * enqueues one asynchronous Retrofit call, so results arrive later through callbacks rather than
 * as return values. The four list lookups share one rule: the view gets success true with the
 * body's data only when the HTTP call succeeded and the body's value flag is true, and otherwise
 * gets success false with a new empty list. checkCity differs and reports transport errors through
 * getErrorMessage.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartOrderNotes;

import com.bravador.alothaimuser.Models.ChechCityPriceResponse.CheckCityResponse;
import com.bravador.alothaimuser.Models.DeliveyTimesResponse.deliveryRimesResponse;
import com.bravador.alothaimuser.Models.regionsResponse.RegionsResponse;
import com.bravador.alothaimuser.Remote.ApiUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the cart order-notes screen. Every request shows the loading dialog first and
 * hides it once the callback arrives, so each call pairs showLoadingDialog with hideLoadingDialog.
 */
public class CartOrdersNotesPresenter {
    private static final String TAG = "CartOrdersNotesPresenter";

    /**
     * Receives every callback; set once in the constructor and never replaced, so all requests
     * report to the same view.
     */
    ICartOrderNotesView mView;

    public CartOrdersNotesPresenter(ICartOrderNotesView mView) {
        this.mView = mView;
    }

    /**
     * Sends the token and language; the spinner setup receives the delivery times, or an empty
     * list on any failure.
     */
    public void getDeliverTimes(String apiToken, String lang) {
        mView.showLoadingDialog();
        ApiUtils.getCartNetwork().getDeliveryTimes(apiToken, lang).enqueue(new Callback<deliveryRimesResponse>() {
            @Override
            public void onResponse(Call<deliveryRimesResponse> call, Response<deliveryRimesResponse> response) {
                mView.hideLoadingDialog();
                // Both conditions must hold, so an HTTP success whose value flag is false still
                // takes the empty-list branch.
                if (response.isSuccessful() && response.body().getValue()) {
                    mView.setUpDeliverTimeSpinner(true, response.body().getData());
                } else {
                    mView.setUpDeliverTimeSpinner(false, new ArrayList<>());
                }

            }

            @Override
            public void onFailure(Call<deliveryRimesResponse> call, Throwable t) {
                // On a transport failure the view callback runs before the dialog is hidden, the
                // reverse of the order in onResponse.
                mView.setUpDeliverTimeSpinner(false, new ArrayList<>());
                mView.hideLoadingDialog();

            }
        });
    }

    /**
     * Needs only the language; results go to onRegionsResponse under the same success or
     * empty-list rule.
     */
    public void getRegions(String lang) {
        mView.showLoadingDialog();
        ApiUtils.getCartNetwork().getRegions(lang).enqueue(new Callback<RegionsResponse>() {
            @Override
            public void onResponse(Call<RegionsResponse> call, Response<RegionsResponse> response) {
                mView.hideLoadingDialog();
                if (response.isSuccessful() && response.body().getValue()) {
                    mView.onRegionsResponse(true, response.body().getData());

                } else {
                    mView.onRegionsResponse(false, new ArrayList<>());
                }

            }

            @Override
            public void onFailure(Call<RegionsResponse> call, Throwable t) {
                mView.onRegionsResponse(false, new ArrayList<>());
                mView.hideLoadingDialog();

            }
        });
    }

    /**
     * Cities come back in the same RegionsResponse shape as regions, so the view receives them as
     * Region items through onCitiesResponse.
     */
    public void getCities(String lang) {
        mView.showLoadingDialog();
        ApiUtils.getCartNetwork().getCities(lang).enqueue(new Callback<RegionsResponse>() {
            @Override
            public void onResponse(Call<RegionsResponse> call, Response<RegionsResponse> response) {
                mView.hideLoadingDialog();
                if (response.isSuccessful() && response.body().getValue()) {
                    mView.onCitiesResponse(true, response.body().getData());

                } else {
                    mView.onCitiesResponse(false, new ArrayList<>());
                }

            }

            @Override
            public void onFailure(Call<RegionsResponse> call, Throwable t) {
                mView.onCitiesResponse(false, new ArrayList<>());
                mView.hideLoadingDialog();

            }
        });
    }

    /**
     * Loads the areas belonging to cityId. The result follows the same success/empty-list rule as
     * the other lookups.
     */
    public void getArea(String lang, int cityId) {
        mView.showLoadingDialog();
        ApiUtils.getCartNetwork().getArea(lang, cityId).enqueue(new Callback<RegionsResponse>() {
            @Override
            public void onResponse(Call<RegionsResponse> call, Response<RegionsResponse> response) {


                mView.hideLoadingDialog();
                if (response.isSuccessful() && response.body().getValue()) {
                    mView.onAreaResponse(true, response.body().getData());

                } else {
                    mView.onAreaResponse(false, new ArrayList<>());
                }

            }

            @Override
            public void onFailure(Call<RegionsResponse> call, Throwable t) {
                mView.onAreaResponse(false, new ArrayList<>());
                mView.hideLoadingDialog();

            }
        });
    }

    public void checkCity(double lat, double lng, String lang) {

        mView.showLoadingDialog();

        // Coordinates travel as text built with String.valueOf, so a latitude of 24.5 is sent as
        // "24.5".
        ApiUtils.getCartNetwork().getCity(lang, String.valueOf(lat), String.valueOf(lng)).enqueue(new Callback<CheckCityResponse>() {
            @Override
            public void onResponse(Call<CheckCityResponse> call, Response<CheckCityResponse> response) {

                mView.hideLoadingDialog();
                // This response type exposes its flag through isValue rather than getValue.
                if (response.isSuccessful() && response.body().isValue()) {
                    mView.onGetCityResponse(true, response.body().getData());
                } else {
                    // Unlike the list calls, the failure branch still passes the body's data, if
                    // any, so the view may get data together with success false.
                    mView.onGetCityResponse(false, response.body() != null ? response.body().getData() : null);
                }

            }

            @Override
            public void onFailure(Call<CheckCityResponse> call, Throwable t) {
                // A transport failure hides the dialog and shows its message.
                mView.hideLoadingDialog();
                mView.getErrorMessage(t.getLocalizedMessage());

            }
        });
    }
}
