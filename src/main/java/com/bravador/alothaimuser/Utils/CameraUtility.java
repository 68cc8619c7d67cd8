/*
 * Creates an empty JPEG in the app's external pictures folder, gives the camera app a FileProvider
 * URI for it with write permission, and starts the capture for a result. The file's path stays in
 * a static field so the activity can find the photo when the result arrives.
 */
package com.bravador.alothaimuser.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * Takes a photo with the camera app into a new file; the result comes back with request code 600.
 */
public class CameraUtility {

    public static final int TAKE_PHOTO_REQUEST = 600;

    public static String currentPhotoPath = "";

    public static void takePhoto(Activity activity) {
        try {
            File image = File.createTempFile("photo_" + System.currentTimeMillis(), ".jpg",
                    activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            // Recorded before the camera starts so the result handler can read it; each call
            // overwrites the previous path.
            currentPhotoPath = image.getAbsolutePath();
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", image);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, TAKE_PHOTO_REQUEST);
        } catch (IOException e) {
            // Cleared so a failed call leaves no earlier photo's path behind.
            currentPhotoPath = "";
            ParentClass.handleException(activity, e);
        }
    }
}
