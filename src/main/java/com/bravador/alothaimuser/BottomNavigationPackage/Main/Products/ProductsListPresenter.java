/*
 * Fetches pages of products and the basket item count from the remote API and reports the results
 * to an IProductsView. getProductsList reads the current page from the shared Paginate and uses it
 * to choose between the full-screen spinner and the load-more spinner. On a successful body it
 * records the total page count and advances the page, then hands the products to the view. Errors
 * on page 1 reach the view as non-toast messages and errors on later pages as toasts. getCartCount
 * posts its result into a LiveData that observers read through getCartCountResponse.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.Products;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravador.alothaimuser.Models.GeneralResponseNormal;
import com.bravador.alothaimuser.Models.Paginate;
import com.bravador.alothaimuser.Models.ProductListResponse.ProductListResponse;
import com.bravador.alothaimuser.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductsListPresenter implements IProductsPresenter {
    private static final String TAG = "ProductsListPresenter";

    /**
     * Written with postValue, which works from any thread. It has no value until the first
     * successful count arrives.
     */
    MutableLiveData<String> cartCount = new MutableLiveData<>();
    IProductsView mView;

    public ProductsListPresenter(IProductsView mView) {
        this.mView = mView;
        Log.v(TAG, "ProductsListPresenter Created");
    }

    @Override
    public void getProductsList(String token, String lang,
                                Paginate paginate, Integer categoryId, String keyword, Integer bannerId) {

        Log.v(TAG, "Requesting products list data with name= " + keyword + " and page = " + paginate.getCurrentPage());
        // Page 1 is a fresh load and gets the full progress dialog. Any later page shows only the
        // load-more indicator.
        if (paginate.getCurrentPage() == 1)
            mView.showProgressDialog();
        else
            mView.showLoadMoreProgress();
        ApiUtils.getMainNetwork().getProductList(token,
                lang, categoryId, keyword,bannerId, paginate.getCurrentPage()).enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {

                if (response.isSuccessful()) {

                    // A 2xx response can still carry value false. In that case the server's msg is
                    // shown as a toast, whatever the page.
                    if (response.body().getValue()) {
                        Log.v(TAG, "products list data response arrived successfully");
                        paginate.setTotal_pages(response.body().getData().getPaginate().getTotal_pages());
                        // The page advances only here, on success, so after page 3 arrives the
                        // next call asks for page 4. A failed request leaves the page as it was,
                        // and the next call repeats it.
                        paginate.increasePage();
                        mView.isLoading(false);
                        mView.onProductsListResponse(response.body().getData().getProducts());
                    } else {
                        mView.getErrorMessage(response.body().getMsg(), response.code(), null, true);
                    }
                } else {
                    // The page has not been advanced on this path, so it still equals the page
                    // that was requested, and page 1 selects the non-toast error.
                    if (paginate.getCurrentPage() == 1)
                        mView.getErrorMessage(response.message(), response.code(), null, false);
                    else
                        mView.getErrorMessage(response.message(), response.code(), null, true);
                }
            }

            @Override
            public void onFailure(Call<ProductListResponse> call, Throwable t) {
                Log.v(TAG, "products list data response  with exception: " + t.getMessage());
                if (paginate.getCurrentPage() == 1)
                    mView.getErrorMessage(null, 0, t, false);
                else
                    mView.getErrorMessage(null, 0, t, true);
            }
        });

    }
    public void getCartCount(String token) {
        ApiUtils
                .getCartNetwork()
                .getCartCount(token)
                .enqueue(new Callback<GeneralResponseNormal>() {
                    @Override
                    public void onResponse(Call<GeneralResponseNormal> call, Response<GeneralResponseNormal> response) {
                        Log.d("add to cart", "respone");
                        if (response.isSuccessful()) {
                            if (response.body().getValue()) {
                                // Only a successful response with value true updates the count.
                                // Errors and failures just log and leave the last posted value in
                                // place.
                                cartCount.postValue(response.body().getData());
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<GeneralResponseNormal> call, Throwable t) {
                        Log.d("add to cart", "failure");

                    }
                });
    }


    public LiveData<String> getCartCountResponse() {
        return cartCount;
    }
}
