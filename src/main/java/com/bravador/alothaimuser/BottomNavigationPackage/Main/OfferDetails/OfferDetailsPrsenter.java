/*
 * Loads an offer's details and its comment pages, posts comments through the main network API, and
 * fetches the cart count through the cart API. Every call is an asynchronous Retrofit enqueue
 * whose callback reports back to the OfferDetailsActivity passed to the constructor. A comment the
 * server accepts resets the caller's Paginate and reloads the details in comment mode, so the
 * activity gets first-page data through setData with isComment true. The cart count goes into a
 * MutableLiveData that observers read through getCartCountResponse. The callbacks change the
 * caller's Paginate objects in place.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.OfferDetails;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravador.alothaimuser.Models.AddCommentResponse.AddCommentResponse;
import com.bravador.alothaimuser.Models.GeneralResponseNormal;
import com.bravador.alothaimuser.Models.Paginate;
import com.bravador.alothaimuser.Models.offerDetailsResponse.OffersDetailsResponse;
import com.bravador.alothaimuser.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferDetailsPrsenter implements IofferDetailsPrsenter {
    /**
     * Set to true once the server accepts a comment.
     */
    boolean IsComment=false;
    OfferDetailsActivity activity;
    /**
     * Latest cart count from the server. It is written with postValue so the Retrofit callback can
     * update it, and it keeps its old value when a request fails or is rejected.
     */
    MutableLiveData<String> cartCount = new MutableLiveData<>();

    public OfferDetailsPrsenter(OfferDetailsActivity activity) {
        this.activity = activity;

    }

    /**
     * Requests one page of the offer's details at paginate's current page. In comment mode no
     * progress indicator is shown here, because the activity already has a loading dialog open.
     * Otherwise isLoadMore chooses the inline load-more indicator over the full dialog.
     */
    @Override
    public void getOfferDetails(String offerId, String token, String language, boolean isLoadMore, Paginate paginate, boolean isComment) {
        Log.d("offerid", offerId + "id");
        if (!isComment) {
            if (isLoadMore) {
                activity.showLoadMoreProgress();
            } else {
                activity.showProgressDialog();
            }
        }
        ApiUtils.getMainNetwork()
                .getOfferDetails(token, language,
                        offerId, paginate.getCurrentPage())
                .enqueue(new Callback<OffersDetailsResponse>() {
                    @Override
                    public void onResponse(Call<OffersDetailsResponse> call, Response<OffersDetailsResponse> response) {
                        Log.d("productdetails", "onResponse");

                        if (response.isSuccessful()) {
                            // A comment-mode call closes the loading dialog as soon as the HTTP
                            // call succeeds, before the body's value flag is checked, so a
                            // rejected body also closes it.
                            if(isComment){
                                activity.hideLoadingDialog();


                            }

                            // Only an accepted body advances the page and reads the total page
                            // count from the comments' paginate block, so a page that fails is
                            // requested again with the same number.
                            if (response.body().getValue()) {
                                paginate.increasePage();
                                paginate.setTotal_pages(response.body().getData().getComments().getPaginate()
                                        .getTotal_pages());
                                activity.setData(response.body().getData(),isComment);

                            } else {
                                Log.d("productdetails", "error_message");
                                // isLoadMore is passed on as the last argument so the activity can
                                // handle a failed later page apart from a failed first load.
                                if (isLoadMore)
                                    activity.getErrorMessage(response.body().getMsg(), response.code(), null, true);
                                else
                                    activity.getErrorMessage(response.body().getMsg(), response.code(), null, false);

                            }
                        } else {
                            Log.d("productdetails", "error_message");
                            if (isLoadMore)
                                activity.getErrorMessage(response.message(), response.code(), null, true);

                            else
                                activity.getErrorMessage(response.message(), response.code(), null, false);


                        }
                    }

                    @Override
                    public void onFailure(Call<OffersDetailsResponse> call, Throwable t) {
                        Log.d("productdetails", "onFailure");
                        // A transport failure is always reported as a first-load error, with code
                        // 0 and the throwable, whatever isLoadMore was.
                        activity.getErrorMessage(null, 0, t, false);


                    }
                });
    }

    /**
     * Posts a comment and star rating for the given offer, tagged with the type string "offer". If
     * the server accepts it, the details are reloaded from page 1. On rejection or failure a toast
     * is shown and the activity's loading dialog is closed.
     */
    @Override
    public void addComment(String offerId, String token, String language, String comment,
                           String star, Paginate paginate) {
        ApiUtils.getMainNetwork()
                .addComment(token, language,
                        offerId, comment, star,"offer")
                .enqueue(new Callback<AddCommentResponse>() {
                    @Override
                    public void onResponse(Call<AddCommentResponse> call, Response<AddCommentResponse> response) {
                        Log.d("addcomment", "onResponse");
                        if (response.isSuccessful()) {
                            if(response.body().getValue()){
                                IsComment=true;
                                // Resetting to page 1 with one total page makes the reload fetch
                                // the first page again instead of carrying on from where paging
                                // stopped.
                                paginate.setCurrentPage(1);
                                paginate.setTotal_pages(1);
                                getOfferDetails(offerId,token,language,false,paginate,true);


                            }
                            else{
                                Log.d("addcomment", "error_msg");
                                // A rejected comment shows a toast and closes the loading dialog; no
                                // reload is made.
                                Toast.makeText(activity, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                activity.hideLoadingDialog();

                            }

                        } else {
                            Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                            activity.hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<AddCommentResponse> call, Throwable t) {
                        Log.d("addcomment", "onFailure");
                        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                        activity.hideLoadingDialog();
                    }
                });

    }
    /**
     * Asks the cart API for the item count using the user's token. The data string of an accepted
     * body is posted to cartCount, and every other outcome is only logged.
     */
    public void getCartCount(String token) {
        ApiUtils.getCartNetwork()
                .getCartCount(token)
                .enqueue(new Callback<GeneralResponseNormal>() {
                    @Override
                    public void onResponse(Call<GeneralResponseNormal> call, Response<GeneralResponseNormal> response) {
                        Log.d("add to cart", "respone");

                        if (response.isSuccessful()) {

                            if (response.body().getValue()){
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
    /**
     * Exposes cartCount as read-only LiveData, so observers can watch it but cannot set it.
     */
    public LiveData<String> getCartCountResponse() {
        return cartCount;
    }


}
