/*
 * Intro screen: shows rotating intro text and backgrounds driven by MainPresenter, and routes to
 * login, registration or home. Every exit path sets the first-time flag to false in
 * SharedPrefManager before starting the next activity. Only the home path also finishes this
 * activity.
 */
package com.bravador.alothaimuser.Shared.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.alothaimuser.AuthPackage.Login.LoginActivity;
import com.bravador.alothaimuser.AuthPackage.Register.RegisterActivity;
import com.bravador.alothaimuser.HomePackage.HomeActivity;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.SharedPrefManager;

public class MainActivity extends AppCompatActivity implements MainView {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.txtIntro)
    TextView txtIntro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // The presenter isn't stored; the CountDownTimer it starts keeps it reachable until the
        // intro sequence ends.
        new MainPresenter(this).loading();

    }

    @OnClick({R.id.btnLogin, R.id.btnRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                openLoginActivity();
                break;
            case R.id.btnRegister:
                openRegisterActivity();
                break;
        }

    }

    @Override
    public void switchIntroView(String txt, int id) {
        txtIntro.setText(txt);
        // id must be a drawable resource id, such as the R.drawable values the presenter passes.
        ivBg.setImageDrawable(getResources().getDrawable(id));
    }

    @Override
    public String getCurrentTxt() {
        // The presenter compares this against a string resource to tell which intro step is
        // showing.
        return txtIntro.getText().toString();
    }

    @Override
    public void openRegisterActivity() {
        SharedPrefManager.getInstance(this).setFirstTime(false);
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @Override
    public void openLoginActivity() {
        SharedPrefManager.getInstance(this).setFirstTime(false);
        startActivity(new Intent(this, LoginActivity.class));
    }


    @Override
    public void openHomeActivity() {
        SharedPrefManager.getInstance(this).setFirstTime(false);
        Intent intent = new Intent(this, HomeActivity.class);
        // The extra is always false on this path, since the screen is opened from the intro and
        // not from a push.
        intent.putExtra("isNotification", false);
        startActivity(intent);
        // Finishing removes the intro from the back stack, so pressing back in home doesn't return
        // here. Login and register leave it in place.
        finish();
    }

    @OnClick(R.id.btnSkip)
    public void onViewClicked() {
        openHomeActivity();
    }

    @Override
    public MainActivity getContext() {
        return this;
    }
}
