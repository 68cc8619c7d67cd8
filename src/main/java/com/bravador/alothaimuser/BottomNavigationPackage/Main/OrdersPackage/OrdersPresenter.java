/*
 * Drives the orders screen by making Retrofit calls and reporting the results to an OrdersView.
 * Each request picks its credentials the same way: a logged-in user sends a Bearer token and no
 * device id, and a guest sends no token but the device id. Each request shows a waiting indicator
 * before it is enqueued, and every callback path hides it again. An unsuccessful HTTP response
 * shows its status message, a response whose value flag is false shows the server's msg, and a
 * network failure goes to ParentClass.handleException.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.OrdersPackage;

import android.util.Log;
import android.widget.Toast;

import com.bravador.alothaimuser.Models.GeneralResponseNormal;
import com.bravador.alothaimuser.Models.OrderDetailsResponse.OrderDetailsResponse;
import com.bravador.alothaimuser.Models.OrdersResponse.OrdersResponse;
import com.bravador.alothaimuser.Remote.ApiUtils;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.bravador.alothaimuser.Utils.SharedPrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrdersPresenter implements OrdersViewPresenter
{
    /**
     * Every context the calls need comes from view.getFragment(), so the fragment must still be
     * attached when a callback arrives.
     */
    private OrdersView view;

    OrdersPresenter(OrdersView view)
    {
        this.view = view;
    }

    @Override
    public void getOrders(String ordersType, int pageNumber)
    {
        Log.d("OOO","page number: "+pageNumber+" "+ordersType);

        // Every type except "finished-orders" becomes a sub-path, so a type x is sent as
        // "orders/x".
        if (!ordersType.equals("finished-orders"))
        {
            ordersType = "orders/"+ordersType;
        }

        // Page 1 shows the full-screen progress and later pages show the footer progress. Both are
        // hidden in the callbacks, so whichever one was shown gets cleared.
        if (pageNumber == 1)
        {
            view.showProgressDialog();
        }
        else
        {
            view.showLoadMoreProgress();
        }

        Call<OrdersResponse> call;
        // The token must be present in SharedPrefManager whenever the login status is true, or
        // getUserData().getToken() is read from missing data.
        if (SharedPrefManager.getInstance(view.getFragment().getContext()).getLoginStatus())
        {
            call = ApiUtils.getMainNetwork().getOrders("Bearer " + SharedPrefManager.getInstance(view.getFragment().getContext()).getUserData().getToken(),
                    ParentClass.getLocalization(view.getFragment().getContext()),
                    ordersType,
                    null,
                    pageNumber);

        }
        else
        {
            // A guest request passes null for the auth header and sends the device id instead.
            call = ApiUtils.getMainNetwork().getOrders(null,
                    ParentClass.getLocalization(view.getFragment().getContext()),
                    ordersType,
                    ParentClass.getDeviceID(view.getFragment().getContext()),
                    pageNumber);

        }

        call.enqueue(new Callback<OrdersResponse>()
        {
            @Override
            public void onResponse(Call<OrdersResponse> call, Response<OrdersResponse> response)
            {
                // Both indicators are hidden before the body is checked, so they close even on
                // error paths.
                view.hideProgressDialog();
                view.hideLoadMoreProgress();
                if (response.isSuccessful())
                {
                    // The response body is read without a null check, so a successful response is
                    // expected to carry one.
                    if (response.body().isValue())
                    {
                        view.onGetResponse(response.body());

                    }
                    else
                    {
                        Toast.makeText(view.getFragment().getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    // On a non-2xx response, response.message() is the HTTP reason phrase, not the
                    // server's msg field.
                    Toast.makeText(view.getFragment().getContext(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OrdersResponse> call, Throwable t)
            {
                view.hideProgressDialog();
                view.hideLoadMoreProgress();
                // The view gets no onGetResponse on failure, so the list keeps whatever it already
                // shows.
                ParentClass.handleException(view.getFragment().getContext(), t);
            }
        });
    }

    @Override
    public void getOrderDetails(int order_id)
    {
        // Closed by dismissLoadingDialog in every callback path.
        view.openLoadingDialog();

        Log.d("OOO",order_id+"         "+ParentClass.getDeviceID(view.getFragment().getActivity()));

        Call<OrderDetailsResponse> call;

        if (SharedPrefManager.getInstance(view.getFragment().getContext()).getLoginStatus())
        {
            call = ApiUtils.getMainNetwork().getOrder("Bearer " + SharedPrefManager.getInstance(view.getFragment().getContext()).getUserData().getToken(),
                    ParentClass.getLocalization(view.getFragment().getActivity()),
                    order_id,
                    null);
        }
        else
        {
            call = ApiUtils.getMainNetwork().getOrder(null,
                    ParentClass.getLocalization(view.getFragment().getActivity()),
                    order_id,
                    ParentClass.getDeviceID(view.getFragment().getActivity()));
        }

        call.enqueue(new Callback<OrderDetailsResponse>()
        {
            @Override
            public void onResponse(Call<OrderDetailsResponse> call, Response<OrderDetailsResponse> response)
            {
                // Closed before any result is handled, so the loading dialog is gone even when a
                // toast follows.
                view.dismissLoadingDialog();
                if (response.isSuccessful())
                {
                    if (response.body().getValue())
                    {
                        Log.d("ORDER_DETAILS",response.body().getData().getStatus());
                        view.dismissLoadingDialog();
                        view.openDialogDetails(response.body());
                    }
                    else
                    {
                        Toast.makeText(view.getFragment().getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(view.getFragment().getContext(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OrderDetailsResponse> call, Throwable t)
            {
                view.dismissLoadingDialog();
                ParentClass.handleException(view.getFragment().getContext(),t);
            }
        });
    }

    @Override
    public void cancelOrder(int order_id)
    {
        // This uses the waiting dialog that ParentClass manages, not the view's own dialogs, so
        // ParentClass.dismissDialog() pairs with it in both callbacks.
        ParentClass.showWaiting(view.getFragment().getActivity());

        Call<GeneralResponseNormal> call;

        if (SharedPrefManager.getInstance(view.getFragment().getContext()).getLoginStatus())
        {
            call = ApiUtils.getMainNetwork().cancelOrder("Bearer " + SharedPrefManager.getInstance(view.getFragment().getContext()).getUserData().getToken(),
                    ParentClass.getLocalization(view.getFragment().getActivity()),
                    order_id,
                    null);
        }
        else
        {
            call = ApiUtils.getMainNetwork().cancelOrder(null,
                    ParentClass.getLocalization(view.getFragment().getActivity()),
                    order_id,
                    ParentClass.getDeviceID(view.getFragment().getActivity()));

        }


        call.enqueue(new Callback<GeneralResponseNormal>()
        {
            @Override
            public void onResponse(Call<GeneralResponseNormal> call, Response<GeneralResponseNormal> response)
            {
                ParentClass.dismissDialog();
                if (response.isSuccessful())
                {
                    if (response.body().getValue())
                    {
                        // The details dialog is closed first, and the view then removes the
                        // cancelled order. removeItemFromList takes no position, so the view has
                        // to track which row opened the details.
                        view.dismissDetailsDialog();
                        view.removeItemFromList();
                    }
                    else
                    {
                        Toast.makeText(view.getFragment().getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(view.getFragment().getContext(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GeneralResponseNormal> call, Throwable t)
            {
                ParentClass.dismissDialog();
                ParentClass.handleException(view.getFragment().getContext(),t);
            }
        });
    }

    /**
     * Unlike the other calls, the token and language come from the caller rather than from
     * SharedPrefManager, and no device id is sent.
     */
    @Override
    public void rateDelivery(String token, String lang, int deliveryId, double rate)
    {
        view.showLoadingDialog();

        ApiUtils.getMainNetwork().rateDelivery(
                token,
                lang,
                deliveryId,
                rate)
                .enqueue(new Callback<GeneralResponseNormal>()
                {
                    @Override
                    public void onResponse(Call<GeneralResponseNormal> call, Response<GeneralResponseNormal> response)
                    {
                        view.hideLoadingDialog();
                        if (response.isSuccessful())
                        {
                            if (response.body().getValue())
                            {
                                // On success, the body's data is passed as the message, together
                                // with the rate that was submitted.
                                view.onRateDeliveryResponse(true,response.body().getData(),rate);
                            }
                            else
                            {
                                // On a refusal, the server's msg is passed with a rate of 0, so
                                // the view can tell a failed rating apart.
                                view.onRateDeliveryResponse(false,response.body().getMsg(),0);
                            }
                        }
                        else
                        {
                            // A non-2xx response only shows a toast; onRateDeliveryResponse is not
                            // called.
                            Toast.makeText(view.getFragment().getContext(), response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponseNormal> call, Throwable t)
                    {
                        view.hideLoadingDialog();
                        ParentClass.handleException(view.getFragment().getContext(), t);
                    }
                });
    }
}
