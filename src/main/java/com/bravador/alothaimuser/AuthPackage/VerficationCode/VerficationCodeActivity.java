/*
 * Lets a user enter the code sent to the phone stored in SharedPrefManager, confirm it together
 * with the FCM token, or ask for a new code. Both requests go through the presenter. It shows and
 * hides loading by swapping the confirm button for the progress bar and, on success, calls
 * openMainActivity to save the returned user and move to the home screen. A five-minute countdown
 * starts in onCreate and only updates the timer text.
 */
package com.bravador.alothaimuser.AuthPackage.VerficationCode;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.alothaimuser.HomePackage.HomeActivity;
import com.bravador.alothaimuser.Models.AuthResponses.Data;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.MyFcmPushReceiver;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.bravador.alothaimuser.Utils.SharedPrefManager;

import java.util.concurrent.TimeUnit;

public class VerficationCodeActivity extends AppCompatActivity implements VerficationCodeView {

    @BindView(R.id.tvTimer)
    TextView tvTimer;
    @BindView(R.id.input_code)
    EditText input_code;


    VerficationCodePresenter verficationCodePresenter;

    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.progress)
    ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verfication_code);
        ButterKnife.bind(this);

        verficationCodePresenter = new VerficationCodePresenter(this, getApplicationContext());
        counter();
    }

    @OnClick(R.id.btnConfirm)
    public void onViewClicked() {
        validate();
    }

    /**
     * Reads the phone from the user data saved in SharedPrefManager, so that data must already be
     * stored before this screen is used.
     */
    @OnClick(R.id.tvResend)
    void onClick() {
        verficationCodePresenter.resendCode(SharedPrefManager.getInstance(this).getUserData().getPhone());
    }


    public void validate() {

        final String code = input_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            input_code.setError(getResources().getString(R.string.required_field));
        } else {
            // Each tap observes its own token LiveData, which gets one value, so it sends at most
            // one confirmCode.
            MyFcmPushReceiver.getFcmToken().observe(VerficationCodeActivity.this, new Observer<String>() {
                @Override
                public void onChanged(String fcm) {
                    // Nothing is sent without a token, so a failed token lookup leaves the tap with
                    // no visible response.
                    if (fcm != null)
                        verficationCodePresenter.confirmCode(code,
                                SharedPrefManager.getInstance(VerficationCodeActivity.this).getUserData().getPhone(),
                                fcm);

                }
            });

        }
    }

    /**
     * User data and login status are saved before HomeActivity starts so that it can read them.
     * finishAffinity then closes this activity and the ones beneath it in the task, so back does
     * not return to the auth flow.
     */
    @Override
    public void openMainActivity(Data data) {
        Toast.makeText(this, getString(R.string.successfully_activated), Toast.LENGTH_SHORT).show();
        SharedPrefManager pref = SharedPrefManager.getInstance(getApplicationContext());
        pref.setUserData(data);
        pref.setLoginStatus(true);
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("isNotification", false);
        startActivity(intent);
        finishAffinity();
    }

    /**
     * Hiding the button blocks further confirm taps while either request runs.
     */
    @Override
    public void showLoading() {
        btnConfirm.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        btnConfirm.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);

    }

    void counter() {
        // Runs for 300000 ms with a tick every 1000 ms, so the text counts down from five minutes.
        new CountDownTimer(300000, 1000) {

            public void onTick(long millisUntilFinished) {

                // Minutes are the whole minutes left minus the whole hours, and seconds are the
                // total seconds minus the whole minutes, with no zero padding. For 125000 ms left:
                // minutes 2 - 0 = 2 and seconds 125 - 120 = 5, shown as "2 : 5" for English and as
                // "5 :2" otherwise.
                if (ParentClass.getLocalization(VerficationCodeActivity.this).equals("en"))
                    tvTimer.setText(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)) + " : " + (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                else
                    tvTimer.setText(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)) + " :" + (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))));

            }

            public void onFinish() {
            }
        }.start();
    }
}
