/*
 * Runs the add-to-cart network call for an AddToBasketView. addToCart calls showLoading first,
 * then queues the request and reports through onAddResponse. It passes the body's data when the
 * HTTP call succeeds and the body's value is true, and the body's msg when that value is false.
 * For a non-2xx reply it passes the HTTP status message, and for a transport failure an empty
 * message.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.AddToBasketDialog;

import android.util.Log;

import com.bravador.alothaimuser.Models.GeneralResponseNormal;
import com.bravador.alothaimuser.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddToBasketDialogPrsenter {

    AddToBasketView view;

    public AddToBasketDialogPrsenter(AddToBasketView view) {
        this.view = view;
    }

    public void addToCart(String token, String lang,int product_id,int unit_id, int qty) {
        view.showLoading();
        ApiUtils.getCartNetwork().addToCart(token,lang,product_id,unit_id,qty).enqueue(new Callback<GeneralResponseNormal>() {
            @Override
            public void onResponse(Call<GeneralResponseNormal> call, Response<GeneralResponseNormal> response) {
                Log.d("add to cart", "response");
                if (response.isSuccessful()) {
                    if (response.body().getValue()) {
                        view.onAddResponse(true,response.body().getData(),"");
                    } else {
                        view.onAddResponse(false,null,response.body().getMsg());

                    }
                } else {
                    view.onAddResponse(false,null,response.message());


                }
            }

            @Override
            public void onFailure(Call<GeneralResponseNormal> call, Throwable t) {
                Log.d("add to cart", "failure");
                // The empty msg is the signal the view turns into its connection-error text.
                view.onAddResponse(false,null,"");


            }
        });
    }
}
