/*
 * Fetches offer products one page at a time through the main network API and hands each result to
 * an IOffersView. The caller's Paginate decides which page is requested and whether the full
 * progress dialog or the load-more indicator is shown. The callback advances the Paginate after an
 * accepted reply. Every outcome hides both indicators before delivering products or an error.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.OffersPackage;

import android.util.Log;

import com.bravador.alothaimuser.Models.Paginate;
import com.bravador.alothaimuser.Models.ProductListResponse.ProductListResponse;
import com.bravador.alothaimuser.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OffersListPresenter implements IOffersPresenter {
    private static final String TAG = "OffersListPresenter";

    IOffersView mView;
    public OffersListPresenter(IOffersView view) {
        mView = view;
        Log.v(TAG, "OffersListPresenter Created");

    }

    /**
     * Page 1 counts as a first load and every other page as loading more; the same test later
     * marks each error as first-page or later-page.
     */
    @Override
    public void getProductsList(String language, Paginate paginate, String url) {
        Log.v(TAG, "Requesting products list data with page= " + paginate.getCurrentPage());
        if (paginate.getCurrentPage() == 1)
            mView.showProgressDialog();
        else mView.showLoadMoreProgress();
        ApiUtils.getMainNetwork()
                .getOffers(language, url, paginate.getCurrentPage())
                .enqueue(new Callback<ProductListResponse>() {
                    @Override
                    public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                        // Both indicators are hidden on every reply, because only one of them was
                        // shown and the callback does not track which.
                        mView.hideProgressDialog();
                        mView.hideLoadMoreProgress();
                        if (response.isSuccessful()) {
                            if (response.body().getValue()) {
                                // The page advances only on an accepted reply, so a rejected one
                                // is asked for again.
                                paginate.increasePage();
                                paginate.setTotal_pages(response.body().getData().getPaginate().getTotal_pages());
                                Log.v(TAG, "products list data response arrived successfully");
                                mView.onProductsListResponse(response.body().getData().getProducts());
                            } else {
                                // A rejected response shows the server's message, as a first-load
                                // error on page 1 and a later page error after it.
                                mView.getErrorMessage(response.body().getMsg(), response.code(), null, paginate.getCurrentPage() != 1);
                            }
                        } else {
                            // An HTTP error reports the transport message, with isNotFirstPage
                            // true for any page after 1.
                            if (paginate.getCurrentPage() == 1)
                                mView.getErrorMessage(response.message(), response.code(), null, false);
                            else
                                mView.getErrorMessage(response.message(), response.code(), null, true);
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductListResponse> call, Throwable t) {
                        Log.v(TAG, "products list data response  with exception: " + t.getMessage());
                        mView.hideProgressDialog();
                        mView.hideLoadMoreProgress();
                        // A network failure reports the throwable with code 0, again split on
                        // whether page 1 was being loaded.
                        if (paginate.getCurrentPage() == 1)
                            mView.getErrorMessage(null, 0, t, false);
                        else
                            mView.getErrorMessage(null, 0, t, true);

                    }
                });
    }
}
