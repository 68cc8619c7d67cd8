/*
 * Collects a phone number and password, checks them locally and passes valid pairs to
 * LoginPresenter, which answers through the LoginView methods once the server replies. Taps on
 * btnShow, btnLogin and btnRegister go through one onViewClicked switch, and the forgot-password
 * link has its own handler. handleLoginResponse picks the next screen from the account's active
 * flag and closes the login task before leaving.
 */
package com.bravador.alothaimuser.AuthPackage.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.bravador.alothaimuser.AuthPackage.ForgetPasswordPackage.EnterPhonePackage.EnterPhoneActivity;
import com.bravador.alothaimuser.AuthPackage.Register.RegisterActivity;
import com.bravador.alothaimuser.AuthPackage.VerficationCode.VerficationCodeActivity;
import com.bravador.alothaimuser.HomePackage.HomeActivity;
import com.bravador.alothaimuser.Models.AuthResponses.Data;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.SharedPrefManager;

public class LoginActivity extends AppCompatActivity implements LoginView {

    /**
     * True while the password field masks its text; each tap on btnShow flips it through
     * showAndHidePassword.
     */
    private boolean isHide = true;
    private LoginPresenter mLoginPresenter;

    @BindView(R.id.input_layout_reg_phone) TextInputLayout input_layout_reg_phone;
    @BindView(R.id.input_layout_reg_password) TextInputLayout inputLayoutRegPassword;
    @BindView(R.id.input_reg_phone) EditText inputRegPhone;
    @BindView(R.id.input_reg_password) EditText inputRegPassword;
    @BindView(R.id.btnShow) TextView btnShow;
    @BindView(R.id.btnLogin)  Button btnLogin;
    @BindView(R.id.areU)  TextView areU;
    @BindView(R.id.relAreU)  RelativeLayout relAreU;
    @BindView(R.id.forgetPass)  TextView forgetPass;
    @BindView(R.id.btnRegister)  TextView btnRegister;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        FirebaseApp.initializeApp(this);

        // The presenter keeps this activity as its view and reads it back through getContext() for
        // the waiting dialog, toasts, stored preferences and LiveData observation.
        mLoginPresenter = new LoginPresenter(this);
    }

    @Override
    public void validate() {
        // Both values are trimmed, so leading or trailing spaces never reach the checks or the
        // request.
        final String phone = inputRegPhone.getText().toString().trim();
        final String password = inputRegPassword.getText().toString().trim();

        // Checks run in order and stop at the first failure, so only one error shows per tap;
        // "512345678" fails the "05" prefix check before its length of 9 is looked at, while
        // "0512345678" passes both.
        if (TextUtils.isEmpty(phone)) {
            input_layout_reg_phone.setError(getResources().getString(R.string.required_field));
            return;
        }

        // The prefix and length checks read the trimmed value, which is what gets sent.
        if (!phone.startsWith("05")) {
            input_layout_reg_phone.setError(getResources().getString(R.string.phoneStartWith));
            return;
        }

        if (phone.length() != 10) {
            input_layout_reg_phone.setError(getResources().getString(R.string.phoneeLenght));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            inputLayoutRegPassword.setError(getResources().getString(R.string.required_field));
            return;
        }

        mLoginPresenter.login(phone,password);
    }


    @Override
    public void handleLoginResponse(Data data) {
        // An is_active of 1 stores the logged-in flag and opens HomeActivity; any other value
        // sends the user to VerficationCodeActivity instead.
        if (data.getIs_active() == 1) {
            SharedPrefManager.getInstance(getContext()).setLoginStatus(true);
            Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
            intent.putExtra("isNotification",false);
            startActivity(intent);
            // finishAffinity closes this activity and those below it in the task that share its
            // affinity, so Back from the next screen does not return to login.
            finishAffinity();
        }
        else {
            startActivity(new Intent(LoginActivity.this,VerficationCodeActivity.class));
            finishAffinity();
        }
    }

    @Override
    public void openRegisterActivity() {
        startActivity(new Intent(LoginActivity.this,RegisterActivity.class));
        // finish removes the login screen, so the register screen replaces it instead of stacking
        // on top.
        finish();
    }

    @OnClick({R.id.btnShow, R.id.btnLogin, R.id.btnRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnShow:
                showAndHidePassword();
                break;
            case R.id.btnLogin:
                validate();
                break;
            case R.id.btnRegister:
                openRegisterActivity();
                break;
        }
    }

    @Override
    public void showAndHidePassword() {
        if (isHide) {
            isHide = false;
            btnShow.setText(getResources().getString(R.string.hide));
            // Dropping the password variation shows the text in clear; setSelection then moves the
            // cursor back after the last character.
            inputRegPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            inputRegPassword.setSelection(inputRegPassword.getText().length());
        } else {
            isHide = true;
            btnShow.setText(getResources().getString(R.string.show));
            inputRegPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            inputRegPassword.setSelection(inputRegPassword.getText().length());
        }
    }

    @Override
    public LoginActivity getContext() {
        // Returned as the concrete activity so the presenter can use it both as a Context and as
        // the lifecycle owner for LiveData.
        return LoginActivity.this;
    }

    @OnClick(R.id.forgetPass)
    public void onViewClicked() {
        // The forgot-password screen opens on top without finishing this one, so Back returns
        // here.
        startActivity(new Intent(LoginActivity.this,EnterPhoneActivity.class));
    }
}
