/*
 * Edits the signed-in user's profile. onCreate fills the fields from the stored user, and tapping
 * the photo opens a CameraGalleryBottomsheet. The sheet calls back OnCameraClick or
 * OnGalleryClick, which start a capture or a pick only if the permission is granted and otherwise
 * request it. onActivityResult stores the chosen image in imageUri, previews it and dismisses the
 * sheet. save validates the fields and calls one of two EditProfilePrsenter methods. Both receive
 * imageUri, which is null when no photo was chosen on this screen.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.More.EditProfile;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.bravador.alothaimuser.Models.AuthResponses.Data;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.BottomSheetDialog.CameraGalleryBottomsheet;
import com.bravador.alothaimuser.Utils.CameraUtility;
import com.bravador.alothaimuser.Utils.ParentActivity;
import com.bravador.alothaimuser.Utils.SharedPrefManager;
import com.squareup.picasso.Picasso;

import java.io.File;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Edits the signed-in user's name, email, phone and photo, and the password when its fields are
 * filled; EditProfilePrsenter sends the change and closes the screen on success.
 */
public class EditProfileActivity extends ParentActivity implements CameraGalleryBottomsheet.CameraGalleryInterface {

    /**
     * onActivityResult checks this code first, so it tells a gallery result from a camera result
     * only while it differs from CameraUtility.TAKE_PHOTO_REQUEST.
     */
    private static final int GALLERY_REQUEST = 0;

    CircleImageView IvUser;
    EditText et_username, et_email, et_phone, et_oldPassword, et_newPassword, et_confirmPassword;
    EditProfilePrsenter mPresenter;
    CameraGalleryBottomsheet cameraGalleryBottomsheet;
    /**
     * Null until a pick or capture succeeds. It is passed unchanged to whichever presenter call
     * save makes.
     */
    Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        IvUser = findViewById(R.id.IvUser);
        et_username = findViewById(R.id.et_username);
        et_email = findViewById(R.id.et_email);
        et_phone = findViewById(R.id.et_phone);
        et_oldPassword = findViewById(R.id.et_oldPassword);
        et_newPassword = findViewById(R.id.et_newPassword);
        et_confirmPassword = findViewById(R.id.et_confirmPassword);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
        IvUser.setOnClickListener(v -> {
            // A new sheet is made on each tap and kept in the field, so onActivityResult can
            // dismiss the one that is showing.
            cameraGalleryBottomsheet = new CameraGalleryBottomsheet(this);
            cameraGalleryBottomsheet.show(getSupportFragmentManager(), "cameraGalleryBottomsheet");
        });
        setupUI();
        mPresenter = new EditProfilePrsenter(this);
        // getUserData is used without a null check, so this screen needs a stored user. Data
        // starts image as an empty string, so a user without a photo skips the load and IvUser
        // keeps its layout image.
        Data user = SharedPrefManager.getInstance(this).getUserData();
        et_username.setText(user.getName());
        et_email.setText(user.getEmail());
        et_phone.setText(user.getPhone());
        if (!user.getImage().isEmpty()) {
            Picasso.get().load(user.getImage()).placeholder(R.drawable.image_loading).error(R.drawable.no_image).into(IvUser);
        }
    }

    private void save() {
        String name = et_username.getText().toString().trim();
        String email = et_email.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String oldPassword = et_oldPassword.getText().toString().trim();
        String newPassword = et_newPassword.getText().toString().trim();
        String confirmPassword = et_confirmPassword.getText().toString().trim();
        // Name and phone are required. Email is not checked and may be sent empty.
        if (TextUtils.isEmpty(name)) {
            et_username.setError(getString(R.string.required_field));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            et_phone.setError(getString(R.string.required_field));
            return;
        }
        // With all three password fields empty, only the profile changes: old, new and confirm all
        // "" leads to updatePersonalData.
        if (oldPassword.isEmpty() && newPassword.isEmpty() && confirmPassword.isEmpty()) {
            showLoadingDialog();
            mPresenter.updatePersonalData(token, language, phone, email, name, imageUri);
            return;
        }
        // Old password or new password is missing, and the old one is flagged first. With only new
        // filled, the error goes on old; with old and confirm filled but new empty, it goes on
        // new.
        if (oldPassword.isEmpty() || newPassword.isEmpty()) {
            (oldPassword.isEmpty() ? et_oldPassword : et_newPassword).setError(getString(R.string.required_field));
            return;
        }
        // Both values are compared after trimming, so new "abc" and confirm "abc " match.
        if (!newPassword.equals(confirmPassword)) {
            et_confirmPassword.setError(getString(R.string.not_match));
            return;
        }
        showLoadingDialog();
        // The password change also carries the name, phone, email and photo, so one request covers
        // both kinds of change.
        mPresenter.ChangePassword(token, language, oldPassword, newPassword, confirmPassword, phone, email, name, imageUri);
    }

    @Override
    public void OnCameraClick() {
        // Without the camera permission, only the request is made (code 1, which the storage
        // request also uses); no photo is taken in this call.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            CameraUtility.takePhoto(this);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void OnGalleryClick() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_REQUEST);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture leaves imageUri and the preview unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == GALLERY_REQUEST && data != null) {
            imageUri = data.getData();
        } else if (requestCode == CameraUtility.TAKE_PHOTO_REQUEST && !CameraUtility.currentPhotoPath.equals("")) {
            imageUri = Uri.fromFile(new File(CameraUtility.currentPhotoPath));
        } else {
            return;
        }
        // The preview comes from the same Uri that save will send. cameraGalleryBottomsheet is
        // null if the sheet was never opened.
        IvUser.setImageURI(imageUri);
        if (cameraGalleryBottomsheet != null) {
            cameraGalleryBottomsheet.dismiss();
        }
    }
}
