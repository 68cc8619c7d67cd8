/*
 * Runs the login request for LoginView: it shows a waiting dialog, waits for a value from the FCM
 * token LiveData, then sends phone, password and token through the auth API. A successful reply
 * whose value is true is stored in SharedPrefManager and passed to handleLoginResponse. Every
 * other outcome closes the dialog and either shows a toast or hands the throwable to
 * ParentClass.handleException.
 */
package com.bravador.alothaimuser.AuthPackage.Login;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.google.firebase.FirebaseApp;
import com.bravador.alothaimuser.Models.AuthResponses.AuthResponse;
import com.bravador.alothaimuser.Remote.ApiUtils;
import com.bravador.alothaimuser.Utils.MyFcmPushReceiver;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.bravador.alothaimuser.Utils.SharedPrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter {
    private LoginView view;
    LoginPresenter(LoginView view) {
        this.view = view;
    }
    void login(final String phone, final String password) {
        // The dialog stays up until onResponse or onFailure dismisses it, and both of them dismiss
        // it before doing anything else.
        ParentClass.showWaiting(view.getContext());
        FirebaseApp.initializeApp( view.getContext() );
        // The request is sent once the FCM token lookup ends, without a token when it failed;
        // each tap observes its own LiveData, so one tap sends one login.
        MyFcmPushReceiver.getFcmToken().observe( view.getContext(), new Observer<String>() {
            @Override
            public void onChanged(String fcm) {

                Log.d("fcm","token received");

                ApiUtils.getAuthNetwork().Login(phone
                        ,password,fcm)
                        .enqueue(new Callback<AuthResponse>() {
                            @Override
                            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                                ParentClass.dismissDialog();
                                // isSuccessful covers HTTP 2xx codes only; any other code shows
                                // the HTTP status message in a toast.
                                if(response.isSuccessful())
                                {
                                    // A 2xx reply can still be a refusal: value false shows the
                                    // server's msg and leaves the user on the login screen.
                                    if(response.body().getValue()) {
                                        // User data is saved before handleLoginResponse runs, so
                                        // it is already stored when the next screen starts.
                                        SharedPrefManager.getInstance(view.getContext()).setUserData(response.body().getData());
                                        view.handleLoginResponse(response.body().getData());
                                    }
                                    else {
                                        Toast.makeText(view.getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();

                                    }
                                }
                                else {
                                    Toast.makeText(view.getContext(), response.message(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<AuthResponse> call, Throwable t) {
                                ParentClass.dismissDialog();
                                ParentClass.handleException(view.getContext(),t);

                            }
                        });

            }
        });

    }
}
