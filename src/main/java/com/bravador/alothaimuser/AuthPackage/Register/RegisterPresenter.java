/*
 * Handles the register screen's photo choice and its sign-up request for a RegisterView, whose
 * getContext supplies the activity used for dialogs, permissions, activity results and the
 * lifecycle. SelectPhotoDialog asks for a missing permission, or else starts a gallery pick with
 * request code GALLERY or a camera capture through CameraUtility. getBitMap then decodes the
 * result from CameraUtility's file or from contentURI, depending on the request code. register
 * waits for an FCM token from a LiveData before posting, then stores the returned user and sends
 * the view to home or verification.
 */
package com.bravador.alothaimuser.AuthPackage.Register;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import com.bravador.alothaimuser.Models.AuthResponses.AuthResponse;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Remote.ApiUtils;
import com.bravador.alothaimuser.Utils.CameraUtility;
import com.bravador.alothaimuser.Utils.MyFcmPushReceiver;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.bravador.alothaimuser.Utils.SharedPrefManager;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks the profile photo and performs the registration request for a RegisterView.
 */
public class RegisterPresenter {
    private RegisterView view;
    /**
     * GALLERY is the activity-result code of the pick intent. CAMERA reuses CameraUtility's code,
     * so getBitMap can tell the two sources apart by code alone.
     */
    final int GALLERY = 0;
    final int CAMERA = CameraUtility.TAKE_PHOTO_REQUEST;
    /**
     * This field is never assigned in this class. getBitMap opens it for any source other than
     * CAMERA, so it must hold the picked image's Uri before a gallery result is decoded.
     */
    Uri contentURI;

    RegisterPresenter(RegisterView view) {
        this.view = view;
    }

    /**
     * Offers the gallery or the camera; a missing permission is asked for first with request
     * code 0 (gallery) or 1 (camera).
     */
    void SelectPhotoDialog() {
        String[] items = {view.getContext().getString(R.string.gallery), view.getContext().getString(R.string.camera)};
        new AlertDialog.Builder(view.getContext())
                .setTitle(R.string.choose_photo)
                .setItems(items, (dialog, which) -> {
                    // which is the index of the tapped item: 0 means the gallery and any other
                    // value means the camera.
                    String permission = which == 0 ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.CAMERA;
                    if (ActivityCompat.checkSelfPermission(view.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                        // The permission request code equals which, so a permission-result handler
                        // can tell which source was wanted. The chooser itself does not retry
                        // after the permission is granted.
                        ActivityCompat.requestPermissions(view.getContext(), new String[]{permission}, which);
                    } else if (which == 0) {
                        ChooseImageGallery();
                    } else {
                        ChooseImageCamera();
                    }
                })
                .show();
    }

    void ChooseImageGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked image comes back to the activity's onActivityResult with request code 0.
        view.getContext().startActivityForResult(intent, GALLERY);
    }

    void ChooseImageCamera() {
        CameraUtility.takePhoto(view.getContext());
    }

    /** The picked photo: the camera's file, or the gallery image at contentURI. */
    Bitmap getBitMap(int source) {
        if (source == CAMERA) {
            // BitmapFactory.decodeFile returns null instead of throwing when the file cannot be
            // read or decoded.
            return BitmapFactory.decodeFile(CameraUtility.currentPhotoPath);
        }
        // try-with-resources closes the stream. A bad Uri or unreadable content ends in the catch,
        // so the caller gets null instead of an exception.
        try (InputStream in = view.getContext().getContentResolver().openInputStream(contentURI)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Sends the registration once the FCM token is delivered, as login does; the user is stored
     * and goes on to verification, or home when the account is already active.
     */
    void register(final String name, final String phone, final String password) {
        // The waiting dialog appears at once, before any token exists, and only the network
        // callbacks dismiss it.
        ParentClass.showWaiting(view.getContext());
        // Firebase is initialised here so that the token lookup below has a default FirebaseApp.
        FirebaseApp.initializeApp(view.getContext());
        // The observer is tied to the view's lifecycle and runs once for every token value it
        // receives. Each value enqueues another register request, and the observer is never
        // removed here.
        MyFcmPushReceiver.getFcmToken().observe(view.getContext(), new Observer<String>() {
            @Override
            public void onChanged(String fcm) {
                ApiUtils.getAuthNetwork().register(name, phone, password, fcm).enqueue(new Callback<AuthResponse>() {
                    @Override
                    public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                        ParentClass.dismissDialog();
                        if (response.isSuccessful()) {
                            // A false value means the server refused the registration, and its msg
                            // is shown as a toast.
                            if (response.body().getValue()) {
                                SharedPrefManager.getInstance(view.getContext()).setUserData(response.body().getData());
                                // An is_active of 1 skips verification: the login flag is set to
                                // true and home opens. Any other value leaves the login flag as it
                                // was and opens verification.
                                if (response.body().getData().getIs_active() == 1) {
                                    SharedPrefManager.getInstance(view.getContext()).setLoginStatus(true);
                                    view.openHomeActivity();
                                } else {
                                    view.openVerficationActivity();
                                }
                            } else {
                                Toast.makeText(view.getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // For an HTTP error, only the status message is shown; the body is not
                            // read.
                            Toast.makeText(view.getContext(), response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<AuthResponse> call, Throwable t) {
                        ParentClass.dismissDialog();
                        // Network and parsing failures are passed to ParentClass.handleException
                        // after the dialog is dismissed.
                        ParentClass.handleException(view.getContext(), t);
                    }
                });
            }
        });
    }
}
