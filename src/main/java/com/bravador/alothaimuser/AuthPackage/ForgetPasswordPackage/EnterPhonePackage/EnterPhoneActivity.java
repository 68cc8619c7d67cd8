/*
 * First step of password recovery: the user enters a phone number, and the screen checks it
 * locally before handing it to the presenter. The presenter makes the network request and calls
 * back openEnterCodeActivity on success. That call then passes the phone number to the code-entry
 * screen.
 */
package com.bravador.alothaimuser.AuthPackage.ForgetPasswordPackage.EnterPhonePackage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.bravador.alothaimuser.AuthPackage.ForgetPasswordPackage.EnterCodePackage.EnterCodeActivity;
import com.bravador.alothaimuser.R;

public class EnterPhoneActivity extends AppCompatActivity implements EnterPhoneView {

    @BindView(R.id.input_reg_phone)
    EditText inputRegPhone;
    @BindView(R.id.input_layout_reg_phone)
    TextInputLayout inputLayoutRegPhone;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    /**
     * Holds a reference to this activity as its view, and is created once in onCreate.
     */
    EnterPhonePresenter mEnterPhonePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_phone);

        // Binding must come before any validation, because validate reads the bound views.
        ButterKnife.bind(this);
        mEnterPhonePresenter = new EnterPhonePresenter(this);



    }

    @Override
    public void validate() {
        // Checks run in order and stop at the first failure. An empty input shows the required
        // error. "0612345678" fails the "05" prefix check. "051234567" is 9 characters and fails
        // the length check. Only a value like "0512345678" reaches the presenter.
        String phone = inputRegPhone.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            inputLayoutRegPhone.setError(getResources().getString(R.string.required_field));
            return;
        } else if (!phone.startsWith("05")) {
            inputLayoutRegPhone.setError(getResources().getString(R.string.phoneStartWith));
            return;
        } else if (phone.length() != 10) {
            inputLayoutRegPhone.setError(getResources().getString(R.string.phoneeLenght));
            return;
        } else {
            mEnterPhonePresenter.sendPhone(phone);
        }
    }

    @Override
    public void openEnterCodeActivity() {
        Intent intent = new Intent(this, EnterCodeActivity.class);
        // Reads the phone from the field again rather than from the presenter, so the field must
        // still hold the checked value.
        intent.putExtra("phone",inputRegPhone.getText().toString().trim());
        startActivity(intent);
        // Finishing removes this screen, so the back button does not return to it.
        finish();
    }

    @Override
    public EnterPhoneActivity getContext() {
        return this ;
    }

    @OnClick(R.id.btnConfirm)
    public void onViewClicked() {
        validate();
    }
}
