/*
 * Sends the reset request for a given phone, code and password and turns the reply into a toast,
 * closing the screen only on a success the server confirms. A waiting dialog opens before the call
 * and is dismissed first in both callbacks, so every outcome clears it.
 */
package com.bravador.alothaimuser.AuthPackage.ResetPasswordPackage;

import android.widget.Toast;

import com.bravador.alothaimuser.Models.StringResponses.StringResponse;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Remote.ApiUtils;
import com.bravador.alothaimuser.Utils.ParentClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordPresenter implements ResetPasswordViewPresenter {

    private ResetPasswordView view;

    ResetPasswordPresenter(ResetPasswordView view) {
        this.view = view;
    }

    @Override
    public void resetPassword(String password, final String phone, String code) {
        ParentClass.showWaiting(view.getContext());
        ApiUtils.getAuthNetwork().resetPassword(phone, code, password).enqueue(new Callback<StringResponse>() {
            @Override
            public void onResponse(Call<StringResponse> call, Response<StringResponse> response) {
                ParentClass.dismissDialog();
                // A 2xx reply still needs value true to count as success. False shows the server's
                // msg, and a non-2xx reply shows the HTTP status message.
                if (response.isSuccessful()) {
                    if (response.body().getValue()) {
                        Toast.makeText(view.getContext(), view.getContext().getString(R.string.password_changed_successfully), Toast.LENGTH_SHORT).show();
                        view.openLoginActivity();
                    } else {
                        Toast.makeText(view.getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(view.getContext(), response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<StringResponse> call, Throwable t) {
                // Network and parsing errors land here rather than in onResponse.
                ParentClass.dismissDialog();
                ParentClass.handleException(view.getContext(), t);
            }
        });
    }

}
