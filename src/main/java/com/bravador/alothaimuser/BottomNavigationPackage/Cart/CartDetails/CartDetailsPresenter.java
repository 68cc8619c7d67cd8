/*
 * Sends cart requests to the server through Retrofit and passes each outcome to an
 * ICartDetailsView. Each of the three operations (load the cart, change an item's quantity, delete
 * an item) first shows the view's loading dialog, then enqueues an asynchronous call. The call's
 * callback routes the result the same way in all three: a 2xx response whose body value is true
 * hands the cart data to onCartDetailsResponse, while a false value, a non-2xx status or a
 * transport failure goes to getErrorMessage. The last argument of getErrorMessage is false for the
 * plain load and true for item changes, so the view can tell which kind of request failed.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartDetails;

import android.util.Log;

import com.bravador.alothaimuser.Models.CartDetailsResponse.CartDetailsResponse;
import com.bravador.alothaimuser.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartDetailsPresenter implements ICartDetailsPresenter {


    private static final String TAG="CartDetailsPresenter";
    /**
     * Set once in the constructor; every callback below reports to this view.
     */
    ICartDetailsView mView;
    public CartDetailsPresenter(ICartDetailsView mView) {
        this.mView = mView;
        Log.v(TAG,"CartDetailsPresenter Created");
    }

    @Override
    public void getCartDetails(String token,String language) {
        Log.v(TAG,"Requesting cart details");
        mView.showLoadingDialog();
        // enqueue returns at once; the outcome arrives later in exactly one of onResponse or
        // onFailure.
        ApiUtils.getCartNetwork().getCartDetails(token,language).enqueue(new Callback<CartDetailsResponse>() {
            @Override
            public void onResponse(Call<CartDetailsResponse> call, Response<CartDetailsResponse> response) {
                if (response.isSuccessful() ) {
                    // A 2xx status alone is not enough: the body's value flag says whether the
                    // server accepted the request, and only then is getData passed on.
                    if (response.body().getValue()){
                        Log.v(TAG,"cart details data response arrived successfully");
                        mView.onCartDetailsResponse(response.body().getData());
                    }else {
                        mView.getErrorMessage(response.body().getMsg(),response.code(),null,false);
                    }
                }else {
                    // Retrofit parses no body for non-2xx responses, so the HTTP status message
                    // and code are reported instead.
                    mView.getErrorMessage(response.message(),response.code(),null,false);
                }
            }

            @Override
            public void onFailure(Call<CartDetailsResponse> call, Throwable t) {
                Log.v(TAG,"cart details data response  with exception: "+ t.getMessage() );
                // No HTTP response exists on failure, so the code is 0, the message is null and
                // the throwable carries the cause.
                mView.getErrorMessage(null,0,t,false);
            }
        });
    }

    @Override
    public void updateCartItem(String token,String language,int itemId, int quantity,double price) {
        Log.v(TAG,"Requesting update cart item with itemId : "+ itemId );
        mView.showLoadingDialog();
        ApiUtils.getCartNetwork().updateCartItem(token,language,itemId,quantity).enqueue(new Callback<CartDetailsResponse>() {
            @Override
            public void onResponse(Call<CartDetailsResponse> call, Response<CartDetailsResponse> response) {
                if (response.isSuccessful() ) {
                    if (response.body().getValue()){
                        Log.v(TAG,"update cart item data response arrived successfully");
                        // The update reply has the same CartDetailsResponse shape as a load, so
                        // its data goes to the same handler.
                        mView.onCartDetailsResponse(response.body().getData());
                    }else {
                        mView.getErrorMessage(response.body().getMsg(),response.code(),null,true);
                    }
                }else {
                    mView.getErrorMessage(response.message(),response.code(),null,true);
                }
            }

            @Override
            public void onFailure(Call<CartDetailsResponse> call, Throwable t) {
                Log.v(TAG,"update cart item data response  with exception: "+ t.getMessage() );
                mView.getErrorMessage(null,0,t,true);

            }
        });
    }

    @Override
    public void deleteCartItem(String token,String language, int itemId) {
        Log.v(TAG,"Requesting delete cart item with itemId : "+ itemId );
        mView.showLoadingDialog();
        ApiUtils.getCartNetwork().deleteCartItem(token,language,itemId).enqueue(new Callback<CartDetailsResponse>() {
            @Override
            public void onResponse(Call<CartDetailsResponse> call, Response<CartDetailsResponse> response) {
                if (response.isSuccessful() ) {
                    if (response.body().getValue()){
                        Log.v(TAG,"delete cart item data response arrived successfully");
                        mView.onCartDetailsResponse(response.body().getData());
                    }else {
                        // true marks the error as coming from an item change, the same as in
                        // updateCartItem.
                        mView.getErrorMessage(response.body().getMsg(),response.code(),null,true);
                    }
                }else {
                    mView.getErrorMessage(response.message(),response.code(),null,true);
                }
            }

            @Override
            public void onFailure(Call<CartDetailsResponse> call, Throwable t) {
                Log.v(TAG,"delete cart item data response  with exception: "+ t.getMessage() );
                mView.getErrorMessage(null,0,t,true);

            }
        });
    }
}
