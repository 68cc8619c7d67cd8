/*
 * Sends a contact message made of a name, an email and a text. onCreate wires the back and send
 * buttons. When SharedPrefManager reports a login and holds user data, the name and email are
 * filled in from it. send checks that all three fields are filled, then posts the trimmed values
 * with the token and language. The server's message is toasted, and the screen closes only when
 * the reply's value is true.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.More.ContactUs;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bravador.alothaimuser.Models.AuthResponses.Data;
import com.bravador.alothaimuser.Models.StringResponses.StringResponse;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Remote.ApiUtils;
import com.bravador.alothaimuser.Utils.ParentActivity;
import com.bravador.alothaimuser.Utils.SharedPrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a message to the chain: name, email and text, prefilled from the signed-in user.
 */
public class ContactUsActivity extends ParentActivity {

    EditText et_name, et_email, et_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        et_name = findViewById(R.id.et_name);
        et_email = findViewById(R.id.et_email);
        et_message = findViewById(R.id.et_message);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_send).setOnClickListener(v -> send());
        setupUI();
        Data user = SharedPrefManager.getInstance(this).getUserData();
        // Both conditions are needed; a logged-out state or a missing stored user leaves the
        // fields blank for typing.
        if (SharedPrefManager.getInstance(this).getLoginStatus() && user != null) {
            et_name.setText(user.getName());
            et_email.setText(user.getEmail());
        }
    }

    private boolean isFilled(EditText field) {
        // Whitespace-only input counts as empty: "   " trims to "" and gets the fill_data error.
        if (TextUtils.isEmpty(field.getText().toString().trim())) {
            field.setError(getString(R.string.fill_data));
            return false;
        }
        return true;
    }

    private void send() {
        // The non-short-circuit | runs isFilled on all three fields. Every empty field shows its
        // error at once, instead of only the first one.
        if (!isFilled(et_name) | !isFilled(et_email) | !isFilled(et_message)) {
            return;
        }
        showLoadingDialog();
        ApiUtils.getMoreNetwork().sendContactUsMessage(token, language, et_name.getText().toString().trim(),
                et_email.getText().toString().trim(), et_message.getText().toString().trim())
                .enqueue(new Callback<StringResponse>() {
                    @Override
                    public void onResponse(Call<StringResponse> call, Response<StringResponse> response) {
                        // The dialog is hidden before any branch, so it also closes on an HTTP
                        // error.
                        hideLoadingDialog();
                        if (!response.isSuccessful()) {
                            getErrorMessage(response.message(), response.code(), null, true);
                            return;
                        }
                        // The message is toasted whether value is true or false. Only true closes
                        // the screen, so after a refusal the user can edit and resend.
                        Toast.makeText(ContactUsActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        if (response.body().getValue()) {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<StringResponse> call, Throwable t) {
                        // The network-failure path passes a flag of true, as the HTTP-error path
                        // does.
                        getErrorMessage(null, 0, t, true);
                    }
                });
    }
}
