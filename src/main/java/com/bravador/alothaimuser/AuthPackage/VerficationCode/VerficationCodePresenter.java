/*
 * Sends confirm-code and resend-code requests for the verification screen and reports the results
 * through the view and toasts. Each request calls showLoading before enqueueing and hideLoading
 * first in both callbacks, so loading never outlives a request's reply or failure. Toasts and
 * error handling use the stored context rather than the view.
 */
package com.bravador.alothaimuser.AuthPackage.VerficationCode;

import android.content.Context;
import android.widget.Toast;

import com.bravador.alothaimuser.Models.AuthResponses.AuthResponse;
import com.bravador.alothaimuser.Models.normalResponse.NormalResponse;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Remote.ApiUtils;
import com.bravador.alothaimuser.Utils.ParentClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerficationCodePresenter {
    private VerficationCodeView view;
    /**
     * The activity passes its application context, so toasts do not depend on the activity still
     * being shown.
     */
    Context context;

    VerficationCodePresenter(VerficationCodeView view, Context context) {
        this.view = view;
        this.context = context;
    }


    public void confirmCode(String code, String phone,String fcm) {

        view.showLoading();
        // The network call takes phone, code, fcm, in a different order from this method's
        // parameters.
        ApiUtils.getAuthNetwork().confirmCode(phone, code,fcm).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                view.hideLoading();
                // Success needs a 2xx reply and value true, and only then is the returned user
                // data passed on. A false value shows the server's msg, and a non-2xx reply shows
                // the HTTP status message.
                if (response.isSuccessful()) {
                    if (response.body().getValue()) {
                        view.openMainActivity(response.body().getData());
                    } else {
                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                view.hideLoading();
                ParentClass.handleException(context, t);
            }
        });
    }

    /**
     * Handles replies the same way as confirmCode, but success only shows a toast and nothing is
     * stored.
     */
    public void resendCode(String phone) {
        view.showLoading();
        ApiUtils.getAuthNetwork().resendCode(phone).enqueue(new Callback<NormalResponse>() {
            @Override
            public void onResponse(Call<NormalResponse> call, Response<NormalResponse> response) {
                view.hideLoading();
                if (response.isSuccessful()) {

                    if (response.body().getValue())
                        Toast.makeText(context,context.getString(R.string.codeSentSuccefully), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<NormalResponse> call, Throwable t) {
                view.hideLoading();
                ParentClass.handleException(context, t);
            }
        });
    }
}
