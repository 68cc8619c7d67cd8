/*
 * Reads the phone number from the launching Intent when the screen is created, then on each
 * confirm tap trims the typed code and either marks the field as required or forwards the phone
 * and code to ResetPasswordActivity. onCreate must bind the views before getData and validate run,
 * because validate reads inputCode. Forwarding also closes this screen, so the code screen is not
 * kept behind the reset screen.
 */
package com.bravador.alothaimuser.AuthPackage.ForgetPasswordPackage.EnterCodePackage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.alothaimuser.AuthPackage.ResetPasswordPackage.ResetPasswordActivity;
import com.bravador.alothaimuser.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Takes the reset code sent to the phone, then opens the new-password screen with the phone and
 * the code, which the server checks.
 */
public class EnterCodeActivity extends AppCompatActivity implements EnterCodeView {

    @BindView(R.id.input_code)
    EditText inputCode;
    @BindView(R.id.input_layout_code)
    TextInputLayout inputLayoutCode;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    /**
     * These fields are filled at different times: phone in getData at creation, and code in
     * validate on each tap. openResetActivity reads both, so it is only reached through validate
     * after code is set.
     */
    String code, phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_code);
        ButterKnife.bind(this);
        getData();
    }

    @Override
    public void getData() {
        // This is null when the launcher passed no "phone" extra, and that null is forwarded
        // unchanged to the reset screen.
        phone = getIntent().getStringExtra("phone");
    }

    @OnClick(R.id.btnConfirm)
    public void onViewClicked() {
        validate();
    }

    @Override
    public void validate() {
        // trim makes a code of only spaces count as empty, so "   " shows the required-field error
        // instead of being sent on.
        code = inputCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            inputLayoutCode.setError(getString(R.string.required_field));
        } else {
            openResetActivity();
        }
    }

    @Override
    public void openResetActivity() {
        startActivity(new Intent(this, ResetPasswordActivity.class).putExtra("phone", phone).putExtra("code", code));
        // finish takes this screen off the back stack, so Back from the reset screen does not
        // return to code entry.
        finish();
    }
}
