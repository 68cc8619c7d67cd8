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
 * Checks the reset code that the forget-password reply carried, then opens the new-password
 * screen for the phone.
 */
public class EnterCodeActivity extends AppCompatActivity implements EnterCodeView {

    @BindView(R.id.input_code)
    EditText inputCode;
    @BindView(R.id.input_layout_code)
    TextInputLayout inputLayoutCode;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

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
        code = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");
    }

    @OnClick(R.id.btnConfirm)
    public void onViewClicked() {
        validate();
    }

    @Override
    public void validate() {
        String typed = inputCode.getText().toString().trim();
        if (TextUtils.isEmpty(typed)) {
            inputLayoutCode.setError(getString(R.string.required_field));
        } else if (!typed.equals(code)) {
            inputLayoutCode.setError(getString(R.string.wrong_code));
        } else {
            openResetActivity();
        }
    }

    @Override
    public void openResetActivity() {
        startActivity(new Intent(this, ResetPasswordActivity.class).putExtra("phone", phone));
        finish();
    }
}
