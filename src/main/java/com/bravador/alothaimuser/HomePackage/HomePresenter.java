/*
 * Drives the home screen: swaps fragments into the home container and fetches three badge counts
 * over the network. Offer and notification counts go back to the HomeView through its callbacks.
 * The cart count is posted to a LiveData that observers read through getCartCountResponse.
 * preTitle is state shared across calls, so a fragment is replaced only when its title differs
 * from the last one shown.
 */
package com.bravador.alothaimuser.HomePackage;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravador.alothaimuser.Models.GeneralResponseNormal;
import com.bravador.alothaimuser.Models.NotificationCountResponse.NotificationCountResponse;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Remote.ApiUtils;
import com.bravador.alothaimuser.Utils.ReplaceFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePresenter implements HomeViewPresenter {
    private HomeView view;
    /**
     * Title of the fragment that setFragment placed last. It starts empty, so the first call with
     * any non-empty title replaces the container.
     */
    public String preTitle = "";

    /**
     * Holds the cart count string from the latest successful getCartCount call.
     */
    MutableLiveData<String>  cartCount= new MutableLiveData<>();


    HomePresenter(HomeView view) {
        this.view = view;
    }

    @Override
    public void setFragment(Fragment fragment, String title) {
        // A repeated title does nothing: for example, calling with "home" twice in a row replaces
        // the container once. This means two different fragments given the same title can't
        // replace each other back to back.
        if (!preTitle.equals(title)) {
            ReplaceFragment.getInstance(view.getContext())
                    .replaceFragment(
                            fragment,
                            R.id.homeContainer
                            , title);
            // Updated only after a replacement, so a skipped call leaves the stored title
            // unchanged.
            preTitle = title;
        }
    }

    @Override
    public void getOffersCount() {
        ApiUtils.getSharedNetwork().getOffersCount().enqueue(new Callback<GeneralResponseNormal>() {
            @Override
            public void onResponse(Call<GeneralResponseNormal> call, Response<GeneralResponseNormal> response) {
                // The data field arrives as a string and parseInt expects a whole number, such as
                // "3" becoming 3.
                if (response.isSuccessful() && response.body().getValue())
                    view.onOfferCountCome(Integer.parseInt(response.body().getData()));
            }

            // Failures are ignored, so the view keeps whatever count it showed before.
            @Override
            public void onFailure(Call<GeneralResponseNormal> call, Throwable t) {

            }
        });
    }

    @Override
    public void getNotificationsCount(String token) {
        // The "Bearer " prefix is added here, so callers pass the bare token.
        String auth = "Bearer " + token;

        Log.d("getNotificationsCount", "NotificationsCount with token");

        ApiUtils.getSharedNetwork().getNotificationsCount(
                "application/json"
                , auth).enqueue(new Callback<NotificationCountResponse>() {
            @Override
            public void onResponse(Call<NotificationCountResponse> call,
                                   Response<NotificationCountResponse> response) {
                if (response.isSuccessful() && response.body().getValue()) {
                    Log.d("getNotificationsCount", "NotificationsCount: " + response.body().getData());
                    // Unlike the offers count, this count sits inside the nested data object.
                    view.onNotificationCountResult(response.body().getData().getCount());
                }

            }

            @Override
            public void onFailure(Call<NotificationCountResponse> call,
                                  Throwable t) {

            }
        });
    }

    public void getCartCount(String token) {
        // The token goes through unchanged here, with no "Bearer " prefix added.
        ApiUtils.getCartNetwork().getCartCount(token).enqueue(new Callback<GeneralResponseNormal>() {
            @Override
            public void onResponse(Call<GeneralResponseNormal> call, Response<GeneralResponseNormal> response) {
                Log.d("add to cart", "respone");

                if (response.isSuccessful() && response.body().getValue()) {
                    // postValue hands the value to the main thread, so observers get it
                    // asynchronously. If posts come in quick succession, only the latest one may
                    // be delivered.
                    cartCount.postValue(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<GeneralResponseNormal> call, Throwable t) {
                Log.d("add to cart", "failure");
            }
        });
    }


    /**
     * Exposed as read-only LiveData so only this presenter can change the count.
     */
    public LiveData<String> getCartCountResponse() {
        return cartCount;
    }
}
