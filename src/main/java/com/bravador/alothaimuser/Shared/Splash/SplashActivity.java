/*
 * Full-screen splash that waits for two things before it leaves: a repeating two-second timer and
 * the presenter's minimum-cart reply. onCreate builds the presenter, whose ReadSharedPreference
 * applies the saved locale and calls back into loading(). getMinCart then starts the network
 * request. The reply only sets isMinFinished. The timer checks that flag each time a round ends,
 * then opens HomeActivity or MainActivity depending on the stored login status.
 */
package com.bravador.alothaimuser.Shared.Splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.bravador.alothaimuser.HomePackage.HomeActivity;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Shared.Main.MainActivity;
import com.bravador.alothaimuser.Utils.SharedPrefManager;

public class SplashActivity extends AppCompatActivity implements SplashInterface {

    private SplashPresenter mSplashPresenter;
    /**
     * Set by onMinFinished and read only when a timer round ends. A reply that arrives at 3.1 s is
     * therefore acted on at the 4 s round end.
     */
    boolean isMinFinished = false;
    /**
     * Holds the current round's timer. Each new round replaces it, so onDestroy cancels the one
     * still running.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mSplashPresenter = new SplashPresenter(this);
        mSplashPresenter.ReadSharedPreference();
        mSplashPresenter.getMinCart();
    }

    @Override
    public void loading() {
        // Each round lasts 2000 ms; the 1000 ms tick interval has no effect because onTick is
        // empty.
        countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long leftTimeInMilliseconds) {

            }

            @Override
            public void onFinish() {
                Log.d("OOO",""+SharedPrefManager.getInstance(getContext()).getLoginStatus());
                if (isMinFinished){
                    if(SharedPrefManager.getInstance(getContext()).getLoginStatus())
                        openHomeActivity();
                    else
                        openMainActivity();
                }else {
                    // the minimum cart value has not arrived yet, wait another round
                    loading();
                }

            }

        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // A closed splash opens no screen: its waiting round is cancelled.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void openHomeActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        // HomeActivity is told it was opened normally, unlike the push-tap path that passes true.
        intent.putExtra("isNotification", false);
        startActivity(intent);
        // finish removes the splash so Back does not return to it.
        finish();
    }

    @Override
    public void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onMinFinished() {
        isMinFinished = true;
    }

    @Override
    public SplashActivity getContext() {
        return SplashActivity.this;
    }
}
