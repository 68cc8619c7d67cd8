/*
 * Loads a product's details with one page of its comments, and posts new comments, through
 * asynchronous Retrofit calls that report progress, data and errors back to
 * ProductDetailsActivity; it also fetches the cart count into LiveData. getProductDetails shows a
 * progress indicator unless the call is a comment reload. On success it advances the shared
 * Paginate and hands the data to setData. addComment, on success, resets that Paginate to page one
 * and calls getProductDetails with isComment true, whose HTTP-successful response hides the
 * loading dialog.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.ProductDetails;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravador.alothaimuser.Models.AddCommentResponse.AddCommentResponse;
import com.bravador.alothaimuser.Models.GeneralResponseNormal;
import com.bravador.alothaimuser.Models.Paginate;
import com.bravador.alothaimuser.Models.ProductDetailsResponse.ProductDetailsResponse;
import com.bravador.alothaimuser.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailsPrsenter implements IProductDetailsPrsenter {

    /**
     * The activity both receives every callback and serves as the Context for the Toasts in
     * addComment.
     */
    ProductDetailsActivity activity;
    boolean IsComment=false;
    /**
     * Written with postValue, which may be called from any thread and delivers the count to
     * observers on the main thread.
     */
    MutableLiveData<String> cartCount=new MutableLiveData<>();



    public ProductDetailsPrsenter(ProductDetailsActivity activity){
        this.activity = activity;
    }




    /**
     * With isComment true no indicator is shown here; instead the loading dialog is hidden once an
     * HTTP-successful response arrives, before the body's flag is checked. isLoadMore only picks
     * the indicator and is forwarded to error reports.
     */
    @Override
    public void getProductDetails(String id,  String token, String lang, boolean isLoadMore,
                                     Paginate paginate, boolean isComment) {

        if(!isComment) {
            if (isLoadMore)
                activity.showLoadMoreProgress();
            else {
                activity.showProgressDialog();
            }
        }

        // The page is read from paginate now and the callback later updates the same object, so
        // page-by-page loading needs one Paginate instance passed every time.
        ApiUtils.getMainNetwork().getProductDetails(token,lang,id,paginate.getCurrentPage()).enqueue
                (new Callback<ProductDetailsResponse>() {
                    @Override
                    public void onResponse(Call<ProductDetailsResponse> call, Response<ProductDetailsResponse> response) {
                        Log.d("productdetails","onResponse");
                        if(response.isSuccessful()) {

                            if(isComment){
                                activity.hideLoadingDialog();
                            }

                            // getValue is the API's own success flag; an HTTP-successful reply can
                            // still carry a failure message in getMsg.
                            if (response.body().getValue()) {
                                paginate.increasePage();
                                // The total comes from the comments' pagination inside the data,
                                // so paging here walks through comment pages.
                                paginate.setTotal_pages(response.body().getData().getComments().getPaginate().getTotal_pages());
                                activity.setData(response.body().getData(),isComment);
                            } else {
                                Log.d("productdetails","error_message");
                                // The last argument tells the activity whether a load-more or a
                                // first load failed; there is no throwable on this path, so null
                                // is passed.
                                if(isLoadMore)
                                    activity.getErrorMessage(response.body().getMsg(),response.code(),null,true);
                                else
                                    activity.getErrorMessage(response.body().getMsg(),response.code(),null,false);

                            }
                        } else {
                            Log.d("productdetails","error_message");
                            if(isLoadMore)
                                activity.getErrorMessage(response.message(),response.code(),null,true);
                            else
                                activity.getErrorMessage(response.message(),response.code(),null,false);

                        }

                    }

                    @Override
                    public void onFailure(Call<ProductDetailsResponse> call, Throwable t) {
                        Log.d("productdetails","onFailure");
                        // Network failures report code 0 with the throwable and pass the load-more
                        // flag as false, even for a load-more request.
                        activity.getErrorMessage(null,0,t,false);

                    }
                });
    }

    @Override
    public void addComment(String productId, String token, String lang, String comment, String rate, Paginate paginate) {


        // The last argument is the literal "product" for every comment sent from here.
        ApiUtils.getMainNetwork().addComment(token,lang,productId,comment,rate,"product").enqueue
                (new Callback<AddCommentResponse>() {
                    @Override
                    public void onResponse(Call<AddCommentResponse> call, Response<AddCommentResponse> response) {
                        Log.d("addcomment","onResponse");


                        if(response.isSuccessful()) {



                            if (response.body().getValue()) {
                               IsComment=true;
                               // Page 1 with one total page makes the reload fetch the first
                               // comment page; the reload's response then stores the real total.
                               paginate.setCurrentPage(1);
                               paginate.setTotal_pages(1);

                               // reload the details from the first page so the new comment shows up
                               getProductDetails(productId,token,lang,false,paginate,true);

                            } else {
                                Log.d("addcomment", "error_msg");
                                // On any failure the loading dialog is hidden here; on success it
                                // stays up until the reload hides it.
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
                        Log.d("addcomment","onFailure");
                        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                     activity.hideLoadingDialog();

                    }
                });
    }

    public void getCartCount(String cartToken) {
        // A false value, an HTTP error or a network failure leaves cartCount unchanged, with only
        // a log line.
        ApiUtils.getCartNetwork().getCartCount(cartToken).enqueue(new Callback<GeneralResponseNormal>() {
            @Override
            public void onResponse(Call<GeneralResponseNormal> call, Response<GeneralResponseNormal> response) {
                Log.d("add to cart","respone");

                if(response.isSuccessful()){
                    if(response.body().getValue()){
                        cartCount.postValue(response.body().getData());
                    }
                }

            }

            @Override
            public void onFailure(Call<GeneralResponseNormal> call, Throwable t) {
                Log.d("add to cart","failure");
            }
        });

    }


    public LiveData<String> getCartCountResponse() {
        return cartCount;
    }
}
