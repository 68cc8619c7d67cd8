/*
 * Collects a name, a phone number, a password with its confirmation and an optional photo, checks
 * them locally and passes name, phone and password to RegisterPresenter. A tap on the image field
 * calls the presenter's SelectPhotoDialog, permission results come back through
 * onRequestPermissionsResult to its gallery or camera method, and the picked image returns through
 * onActivityResult into the preview. The RegisterView methods open home or code verification, and
 * both finish this screen.
 */
package com.bravador.alothaimuser.AuthPackage.Register;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.bravador.alothaimuser.AuthPackage.VerficationCode.VerficationCodeActivity;
import com.bravador.alothaimuser.AuthPackage.Login.LoginActivity;
import com.bravador.alothaimuser.HomePackage.HomeActivity;
import com.bravador.alothaimuser.R;

public class RegisterActivity extends AppCompatActivity implements RegisterView {

    /**
     * Separate flags let the password and confirmation fields be shown or masked independently;
     * true means masked.
     */
    private boolean isHide = true;
    private boolean isHideConfirim = true;
    /**
     * Created in onCreate; onActivityResult also reads its CAMERA and GALLERY codes and writes its
     * contentURI.
     */
    RegisterPresenter mRegisterPresenter;

    @BindView(R.id.input_layout_name)
    TextInputLayout inputLayoutName;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_image)
    EditText inputImage;
    @BindView(R.id.input_layout_image)
    TextInputLayout inputLayoutImage;
    @BindView(R.id.userImg)
    ImageView userImg;
    @BindView(R.id.relImage)
    RelativeLayout relImage;

    @BindView(R.id.input_layout_reg_phone) TextInputLayout inputLayoutRegPhone;
    @BindView(R.id.input_reg_phone) EditText inputRegPhone;

    @BindView(R.id.input_layout_reg_password) TextInputLayout inputLayoutRegPassword;
    @BindView(R.id.input_reg_password) EditText inputRegPassword;
    @BindView(R.id.btnShow) TextView btnShow;

    @BindView(R.id.input_layout_reg_confirm_password) TextInputLayout input_layout_reg_confirm_password;
    @BindView(R.id.input_reg_confirim_password) EditText input_reg_confirim_password;
    @BindView(R.id.btnShowConfirim) TextView btnShowConfirim;

    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.areU)
    TextView areU;
    @BindView(R.id.btnLogin)
    TextView btnLogin;
    @BindView(R.id.relAreU)
    RelativeLayout relAreU;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        mRegisterPresenter = new RegisterPresenter(this);
        // The image field cannot take focus, so a tap fires a click that opens the photo dialog
        // instead of the keyboard.
        inputImage.setFocusable(false);
        inputImage.setClickable(true);
    }

    @OnClick({R.id.btnLogin, R.id.btnRegister, R.id.btnShow, R.id.btnShowConfirim, R.id.input_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                // Login opens on top without finishing this screen, unlike LoginActivity's
                // register link, which finishes itself.
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                break;
            case R.id.btnRegister:
                validate();
                break;
            case R.id.btnShow:
                showAndHidePassword();
                break;
            case R.id.btnShowConfirim:
                showAndHideConfirimPassword();
                break;
            case R.id.input_image:
                mRegisterPresenter.SelectPhotoDialog();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Act on the first granted permission only
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                // Request code 0 means gallery and 1 means camera; with grantResults of [DENIED,
                // GRANTED] and code 1, the loop reaches the second entry and calls
                // ChooseImageCamera once, while any other code does nothing.
                if (requestCode == 0) {

                    mRegisterPresenter.ChooseImageGallery();
                } else if (requestCode == 1) {
                    mRegisterPresenter.ChooseImageCamera();
                }
                break;
            }
        }
    }

    @Override
    public void validate() {
        final String name = inputName.getText().toString().trim();
        final String password = inputRegPassword.getText().toString().trim();
        final String confirmPassword = input_reg_confirim_password.getText().toString().trim();
        final String phone = inputRegPhone.getText().toString().trim();

        // Fields are checked top to bottom, and the first failure sets its error and returns, so
        // only one message appears per tap.
        if (TextUtils.isEmpty(name)) {
            inputLayoutName.setError(getResources().getString(R.string.required_field));
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            inputLayoutRegPhone.setError(getResources().getString(R.string.required_field));
            return;
        }

        // The prefix and length checks use the trimmed phone that is sent.
        if (!phone.startsWith("05")) {
            inputLayoutRegPhone.setError(getResources().getString(R.string.phoneStartWith));
            return;
        }

        if (phone.length() != 10) {
            inputLayoutRegPhone.setError(getResources().getString(R.string.phoneeLenght));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            inputLayoutRegPassword.setError(getResources().getString(R.string.required_field));
            return;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            input_layout_reg_confirm_password.setError(getResources().getString(R.string.required_field));
            return;
        }
        // The comparison uses trimmed values, so "secret " and "secret" count as matching; the
        // confirmation itself is never sent.
        if (!password.equals(confirmPassword)) {
            input_layout_reg_confirm_password.setError(getString(R.string.not_match));
            return;
        }
        mRegisterPresenter.register(name,phone,password);
    }

    @Override
    public void openHomeActivity() {
        Intent intent = new Intent(RegisterActivity.this, HomeActivity.class);
        intent.putExtra("isNotification",false);
        startActivity(intent);
        // finish drops the register screen so Back from home does not return to it.
        finish();
    }

    @Override
    public void openVerficationActivity() {
        Toast.makeText(this, getString(R.string.successfully_registered), Toast.LENGTH_SHORT).show();

        startActivity(new Intent(RegisterActivity.this,VerficationCodeActivity.class));
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result, from camera or gallery, shows the preview and marks the image
        // field as attached; a cancelled picker leaves the form unchanged.
        if (resultCode == RESULT_OK) {
            relImage.setVisibility(View.VISIBLE);
            inputImage.setText(getResources().getString(R.string.photo_attached));
            // Only the CAMERA code takes this branch, and it does not read data; any other code is
            // handled as a gallery pick that reads data.getData().
            if (requestCode == mRegisterPresenter.CAMERA) {

                userImg.setImageBitmap(mRegisterPresenter.getBitMap(mRegisterPresenter.CAMERA));

            } else {
                // contentURI is set first, so it already holds the picked image when
                // getBitMap(GALLERY) runs.
                mRegisterPresenter.contentURI = data.getData();
                userImg.setImageBitmap(mRegisterPresenter.getBitMap(mRegisterPresenter.GALLERY));
            }
        }
    }

    @Override
    public void showAndHidePassword() {
        if (isHide) {
            isHide = false;
            btnShow.setText(getResources().getString(R.string.hide));
            // Clearing the password variation shows plain text; setSelection then puts the cursor
            // back at the end.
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
    public void showAndHideConfirimPassword() {
        // Works like showAndHidePassword but on the confirmation field, with its own flag.
        if (isHideConfirim) {
            isHideConfirim = false;
            btnShowConfirim.setText(getResources().getString(R.string.hide));
            input_reg_confirim_password.setInputType(InputType.TYPE_CLASS_TEXT);
            input_reg_confirim_password.setSelection(input_reg_confirim_password.getText().length());
        } else {
            isHideConfirim = true;
            btnShowConfirim.setText(getResources().getString(R.string.show));
            input_reg_confirim_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            input_reg_confirim_password.setSelection(input_reg_confirim_password.getText().length());
        }
    }
    @Override
    public RegisterActivity getContext() {
        // Lets the presenter use this activity as its Context.
        return this;
    }
}
