/*
 * Sends the phone number to the forgot-password endpoint and turns the reply into user feedback. A
 * waiting dialog is shown before the request and dismissed first in both callbacks. Only a
 * successful HTTP reply whose body flag is true leads to the code-entry screen. A false flag, an
 * HTTP error or a network failure leaves the user on this screen.
 */
package com.bravador.alothaimuser.AuthPackage.ForgetPasswordPackage.EnterPhonePackage;

import android.widget.Toast;

import com.bravador.alothaimuser.Models.ForgetPasswordResponse.ForgetPasswordResponse;
import com.bravador.alothaimuser.Remote.ApiUtils;
import com.bravador.alothaimuser.Utils.ParentClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterPhonePresenter implements EnterPhoneViewPresenter {

    private EnterPhoneView  view;
EnterPhonePresenter(EnterPhoneView view){
    this.view=view;
}


    @Override
    public void sendPhone(String phone) {
        // The dialog shown here is closed at the start of both onResponse and onFailure.
        ParentClass.showWaiting(view.getContext());
    ApiUtils.getAuthNetwork().forget(phone).enqueue(new Callback<ForgetPasswordResponse>() {
        @Override
        public void onResponse(Call<ForgetPasswordResponse> call, Response<ForgetPasswordResponse> response) {
            ParentClass.dismissDialog();
            if (response.isSuccessful()){
                // The body is read only after isSuccessful, and both branches toast the server's
                // own message.
                if (response.body().isValue()) {
                    Toast.makeText(view.getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();

                    view.openEnterCodeActivity();
                }else {
                    Toast.makeText(view.getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }else {
                // For an error status, the HTTP reason phrase is shown, not a body message.
                Toast.makeText(view.getContext(), response.message(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<ForgetPasswordResponse> call, Throwable t) {
            ParentClass.dismissDialog();
            ParentClass.handleException(view.getContext(),t);
        }
    });
    }
}
