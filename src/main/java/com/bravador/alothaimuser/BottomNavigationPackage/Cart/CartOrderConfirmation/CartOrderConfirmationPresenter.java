/*
 * Checks a discount coupon and submits an order by enqueuing asynchronous Retrofit calls, then
 * reports each outcome to the view passed to the constructor. Each request first tells the view to
 * show its loading dialog. A 2xx response whose body flag is true goes to onSubmitCouponResponse
 * or onSubmitOrderResponse. A false flag, a non-2xx status or a network failure goes to
 * getErrorMessage with the snackbar flag set. Apart from the view reference the presenter keeps no
 * state between calls.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartOrderConfirmation;

import android.util.Log;

import com.bravador.alothaimuser.Models.CopounDiscountResponse.CopounDiscountResponse;
import com.bravador.alothaimuser.Models.OrderDetailsResponse.OrderDetailsResponse;
import com.bravador.alothaimuser.Remote.ApiUtils;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartOrderConfirmationPresenter implements ICartOrderConfirmationPresenter{
    private static final String TAG = "CartOrderConfirmationPresenter";

    /**
     * Receives every result and error; it is assigned once in the constructor.
     */
    ICartOrderConfirmationView mView;

    //constructor
    public CartOrderConfirmationPresenter(ICartOrderConfirmationView mView) {
        //init reference
        this.mView = mView;
        Log.v(TAG, "CartOrderConfirmationPresenter Created");
    }

    @Override
    public void submitDiscountCoupon(String token, String language ,String discountCode) {
        Log.v(TAG, "Requesting discount data with coupon = " + discountCode);
        //show loading dialog
        mView.showLoadingDialog();
        // The call is enqueued rather than executed, so submitDiscountCoupon returns before the
        // server answers.
        Call<CopounDiscountResponse> couponResponseCall = ApiUtils.getCartNetwork()
                .getCouponDiscount(token, language, discountCode);
        couponResponseCall.enqueue(new Callback<CopounDiscountResponse>() {
            @Override
            public void onResponse(Call<CopounDiscountResponse> call, Response<CopounDiscountResponse> response) {
                //check on response
                if (response.isSuccessful()){
                    //check on value
                    if (response.body().isValue()){
                        Log.v(TAG, "discount data response arrived successfully");
                        //init view with data
                        mView.onSubmitCouponResponse(true, response.body().getData(), response.body().getMsg());
                    }else {
                        //init ui with error
                        mView.getErrorMessage(response.body().getMsg(), response.code(), null, true);
                    }
                }
                else {
                    Log.v(TAG, "discount data response error with message: " + response.message());
                    //init error message
                    mView.getErrorMessage(response.message(), response.code(), null, true);
                }

            }

            @Override
            public void onFailure(Call<CopounDiscountResponse> call, Throwable t) {
                Log.v(TAG, "discount data response  with exception: " + t.getMessage());
                //handle error
                mView.getErrorMessage(null, 0, t, true);
            }
        });
    }

    @Override
    public void submitOrder(String token, String language, double delivery_fees, double latitude, double longitude, String address, String who_receive, String mobile_phone,
                            String timePref, int orderCityId, String coupon, String paymentType, MultipartBody.Part transformation, String... deviceToken) {
        Log.v(TAG, "Submitting order data with product ");
        //show loading dialog
        mView.showLoadingDialog();
        Log.v("c","delivery: "+delivery_fees);
        // A paymentType of "transfer" selects the endpoint overload that uploads the
        // transformation image part; any other value, for example "cash", sends the same fields
        // without it.
        Call<OrderDetailsResponse> responseCall = paymentType.equals("transfer") ? ApiUtils.getCartNetwork()
                .submitOrder(token, language, delivery_fees, latitude, longitude, address, who_receive, mobile_phone, timePref, orderCityId, coupon, paymentType, transformation)
        :ApiUtils.getCartNetwork()
                .submitOrder(token, language, delivery_fees, latitude, longitude, address, who_receive, mobile_phone, timePref, orderCityId, coupon, paymentType);
        responseCall.enqueue(new Callback<OrderDetailsResponse>() {
            @Override
            public void onResponse(Call<OrderDetailsResponse> call, Response<OrderDetailsResponse> response) {
                //check on response
                if (response.isSuccessful()){
                   //check on value field.
                    if (response.body().getValue()){
                        Log.v(TAG, "Submitting order data response arrived successfully");
                        //init view with success response
                        mView.onSubmitOrderResponse(true, response.body().getData());
                    }else {
                        //handle no value
                        mView.getErrorMessage(response.body().getMsg(), response.code(), null, true);
                    }

                }
                else {
                    Log.v(TAG, "Submitting order data response error with message: " + response.message());
                    //handle error
                    mView.getErrorMessage(response.message(), response.code(), null, true);
                }

            }

            @Override
            public void onFailure(Call<OrderDetailsResponse> call, Throwable t) {
                Log.v(TAG, "Submitting order response  with exception: " + t.getMessage());
                //handle error
                mView.getErrorMessage(null, 0, t, true);
            }
        });
    }

}
