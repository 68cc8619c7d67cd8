/*
 * Fetches the terms text with an asynchronous Retrofit call and reports the outcome to the view.
 * It shows the progress dialog before enqueueing, then maps each result to one view call. A
 * successful response whose body value is true passes its data to onTermsAndConditionsResponse;
 * every other result goes to getErrorMessage with whatever is known about the failure.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.More.TermsAndConditions;

import android.util.Log;

import com.bravador.alothaimuser.Models.GeneralResponseNormal;
import com.bravador.alothaimuser.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsAndConditionsPresenter implements ITermsAndConditionsPresenter {
    private static final String TAG = "TermsAndConditionsPrese";
    ITermsAndConditionsView mView;

    public TermsAndConditionsPresenter(ITermsAndConditionsView mView) {

        Log.v(TAG, "TermsAndConditionsPresenter created");

        this.mView = mView;
    }

    @Override
    public void getTermsAndConditions(String token, String lang) {
        Log.v(TAG, "Requesting TermsAndConditions data");
        mView.showProgressDialog();
        ApiUtils.getMoreNetwork().getTermsAndConditions(token, lang).enqueue(new Callback<GeneralResponseNormal>() {
            @Override
            public void onResponse(Call<GeneralResponseNormal> call, Response<GeneralResponseNormal> response) {
                // There are three outcomes here. A 2xx with value true gives the data. A 2xx with
                // value false gives the server's msg, the HTTP code and isToast true. A non-2xx
                // gives the HTTP status message and code with isToast false.
                if (response.isSuccessful()) {
                    if (response.body().getValue()) {
                        Log.v(TAG, "TermsAndConditions data response arrived successfully");
                        mView.onTermsAndConditionsResponse(response.body().getData());
                    } else {
                        mView.getErrorMessage(response.body().getMsg(),
                                response.code(),
                                null,
                                true);
                    }
                } else {
                    mView.getErrorMessage(response.message(),
                            response.code(),
                            null,
                            false);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponseNormal> call, Throwable t) {
                // No HTTP response exists on this path, so the message is null, the code is 0 and
                // only the throwable describes the failure.
                Log.v(TAG, "TermsAndConditions response  with exception: " + t.getMessage());
                mView.getErrorMessage(null,
                        0,
                        t,
                        false);
            }
        });
    }
}
