/*
 * Sends profile edits for the signed-in user to the server and reports the reply to the
 * EditProfileActivity it was built with. updatePersonalData sends name, email and phone, and
 * ChangePassword sends the same fields plus the new and old password. Each method picks a
 * multipart call with an image part when an image Uri is given, or a plain call otherwise. Both
 * handle the reply the same way: on an accepted body the returned user replaces the stored one and
 * the activity finishes, otherwise a toast shows the server or HTTP message.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.More.EditProfile;

import android.net.Uri;
import android.widget.Toast;

import com.bravador.alothaimuser.Models.AuthResponses.AuthResponse;
import com.bravador.alothaimuser.Remote.ApiUtils;
import com.bravador.alothaimuser.Utils.FileUtility;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.bravador.alothaimuser.Utils.SharedPrefManager;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfilePrsenter implements IEditProfilePrsenter {
    /**
     * Screen that receives the results; it is also the Context used for preferences, file access
     * and toasts.
     */
    EditProfileActivity editProfileActivity;
    String Token;
    String Lang ;
    public EditProfilePrsenter(EditProfileActivity editProfileActivity) {
        this.editProfileActivity=editProfileActivity;
        // Authorization header built once from the stored user when the presenter is created; both
        // requests send this field and the Lang field.
        Token="Bearer "+ SharedPrefManager.getInstance(editProfileActivity).getUserData().getToken();
        Lang=ParentClass.getLocalization(editProfileActivity);
    }

    @Override
    public void updatePersonalData(final String token, String language, String phone, final String email, final String username,final Uri imageUri) {
        Call<AuthResponse> call;
        if (imageUri != null) {
            // Wraps the picked image as a form part named image, so an edit without a new picture
            // sends no file.
            MultipartBody.Part image = FileUtility.getMultiPart(editProfileActivity, imageUri, "image", "image");

            call = ApiUtils.getMoreNetwork().editPersonalData(Token, Lang, username, email, phone, image);
        }
        else
        {
            call=ApiUtils.getMoreNetwork().editPersonalData(Token, Lang, username,email,phone);

        }
             call.enqueue(new Callback<AuthResponse>() {
                 @Override
                 public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                     // The dialog is hidden before branching, so it closes on acceptance, server
                     // refusal and HTTP error alike.
                     editProfileActivity.hideLoadingDialog();
                     if (response.isSuccessful()) {
                         // HTTP success is not enough: the body's value flag says whether the
                         // server accepted the edit, and its msg is shown when it did not.
                         if (response.body().getValue()) {
                             // Stores the returned user so later screens and new presenters read
                             // the updated data and token.
                             SharedPrefManager.getInstance(editProfileActivity).setUserData(response.body().getData());
                             editProfileActivity.finish();
                         } else
                             Toast.makeText(editProfileActivity, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                     } else
                         Toast.makeText(editProfileActivity, response.message(), Toast.LENGTH_SHORT).show();
                 }

                 @Override
                 public void onFailure(Call<AuthResponse> call, Throwable t) {
                     editProfileActivity.hideLoadingDialog();
                     // Transport or parsing failure, passed on with no body and a code of 0.
                     editProfileActivity.getErrorMessage(null, 0, t, true);
                 }
             });
    }
    @Override
    public void  ChangePassword(String token, String language, String oldpass, String newpass, String confirmpass,final String phone,final String email,final String username,final Uri imageUri)
    {

        Call<AuthResponse> call;
        if (imageUri != null) {
            MultipartBody.Part image = FileUtility.getMultiPart(editProfileActivity, imageUri, "image", "image");

            // With an image, the passwords travel as extra form parts: password holds the new one
            // and old_password the current one.
            call = ApiUtils.getMoreNetwork().editProfile(Token, Lang, username, email, phone,
                    MultipartBody.Part.createFormData("password", newpass), MultipartBody.Part.createFormData("old_password", oldpass), image);
        }
        else
        {
           // Without an image, the plain overload takes the new password before the old one.
           call=ApiUtils.getMoreNetwork().editProfile(Token, Lang, username, email, phone, newpass, oldpass);
        }
        call.enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                editProfileActivity.hideLoadingDialog();
                if (response.isSuccessful()) {
                    if (response.body().getValue()) {
                        SharedPrefManager.getInstance(editProfileActivity).setUserData(response.body().getData());
                        editProfileActivity.finish();
                    } else
                        Toast.makeText(editProfileActivity, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(editProfileActivity, response.message(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                editProfileActivity.hideLoadingDialog();
                editProfileActivity.getErrorMessage(null, 0, t, true);
            }
        });

    }
}
