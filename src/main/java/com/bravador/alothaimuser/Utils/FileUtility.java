package com.bravador.alothaimuser.Utils;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Turns a picked or taken image into a multipart part for an upload.
 */
public class FileUtility {

    public static MultipartBody.Part getMultiPart(Context context, Uri uri, String partName, String fileName) {
        byte[] bytes;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bytes = in.readAllBytes();
        } catch (IOException | NullPointerException e) {
            // A URI that cannot be opened or read (openInputStream may return null) yields an
            // empty part rather than an exception.
            bytes = new byte[0];
        }
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), bytes);
        return MultipartBody.Part.createFormData(partName, fileName, body);
    }
}
