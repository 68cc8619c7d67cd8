/*
 * Collects a new password and its confirmation, checks them on the device, and hands them to the
 * presenter together with the phone and code from the launching intent. onCreate must bind the
 * views and build the presenter before getData runs. The presenter calls back through getContext
 * for its dialog and toasts, and through openLoginActivity once the server accepts the change.
 */
package com.bravador.alothaimuser.AuthPackage.ResetPasswordPackage;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.bravador.alothaimuser.R;

public class ResetPasswordActivity extends AppCompatActivity implements ResetPasswordView {
    @BindView(R.id.input_new_password)
    EditText inputNewPassword;
    @BindView(R.id.input_layout_new_password)
    TextInputLayout inputLayoutNewPassword;
    @BindView(R.id.input_layout_confirm_password)
    EditText inputConfirmPassword;
    @BindView(R.id.input_layout_confirm)
    TextInputLayout inputLayoutConfirm;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    private String phone, code;
    private ResetPasswordPresenter mResetPasswordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);

        mResetPasswordPresenter = new ResetPasswordPresenter(this);

        getData();
    }

    @Override
    public void getData() {
        // With no extras, phone and code stay null and those nulls are passed on to resetPassword.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            phone = extras.getString("phone");
            code = extras.getString("code");
        }
    }

    /**
     * Checks stop at the first failure: an empty password, then an empty confirmation, then a
     * mismatch. A request is sent only when all three pass. Both inputs are trimmed first, so
     * "abc" and "abc " count as equal, and the trimmed value is the one that gets sent.
     */
    @Override
    public void validate() {
        String password = inputNewPassword.getText().toString().trim();
        String re_password = inputConfirmPassword.getText().toString().trim();

        if (TextUtils.isEmpty(password)) {
            inputLayoutNewPassword.setError(getResources().getString(R.string.required_field));
        } else if (TextUtils.isEmpty(re_password)) {
            inputLayoutConfirm.setError(getResources().getString(R.string.required_field));
        } else if (!re_password.equals(password)) {
            inputLayoutConfirm.setError(getResources().getString(R.string.not_match));
        } else {
            mResetPasswordPresenter.resetPassword(password, phone, code);
        }
    }

    /**
     * Finishing drops this screen, so the user returns to whatever activity sits below it in the
     * back stack.
     */
    @Override
    public void openLoginActivity() {
        finish();
    }

    @OnClick(R.id.btnConfirm)
    public void onViewClicked() {
        validate();
    }

    @Override
    public ResetPasswordActivity getContext() {
        return ResetPasswordActivity.this;
    }
}
