/*
 * Loads the about-us text from the server and shows it in tv_aboutUs. onCreate registers
 * getAboutUs as the retry action and then runs it once. The request carries the token and language
 * kept by ParentActivity. Failures of every kind go to getErrorMessage; the HTTP-error and
 * network-failure calls pass false as the last flag, and the server-refusal call passes true.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.More.AboutUs;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravador.alothaimuser.Models.GeneralResponseNormal;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Remote.ApiUtils;
import com.bravador.alothaimuser.Utils.ParentActivity;
import com.bravador.alothaimuser.Utils.ParentClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the "about us" text from the server, as the terms screen shows its text.
 */
public class AboutUsActivity extends ParentActivity {

    TextView tv_aboutUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        tv_aboutUs = findViewById(R.id.tv_aboutUs);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        setupUI();
        // The retry action is the same fetch, so a retry repeats the progress dialog and the
        // request.
        setRetryClickListener(this::getAboutUs);
        getAboutUs();
    }

    private void getAboutUs() {
        showProgressDialog();
        ApiUtils.getMoreNetwork().getAboutUs(token, language).enqueue(new Callback<GeneralResponseNormal>() {
            @Override
            public void onResponse(Call<GeneralResponseNormal> call, Response<GeneralResponseNormal> response) {
                if (!response.isSuccessful()) {
                    getErrorMessage(response.message(), response.code(), null, false);
                } else if (response.body().getValue()) {
                    hideProgressDialog();
                    // The text is set only when ParentClass.isEmptyString, given the data and
                    // v_empty, returns false; otherwise tv_aboutUs keeps its layout text.
                    if (!ParentClass.isEmptyString(response.body().getData(), v_empty)) {
                        tv_aboutUs.setText(response.body().getData());
                    }
                } else {
                    getErrorMessage(response.body().getMsg(), response.code(), null, true);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponseNormal> call, Throwable t) {
                getErrorMessage(null, 0, t, false);
            }
        });
    }
}
