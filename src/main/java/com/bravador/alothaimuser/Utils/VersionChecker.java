/*
 * Downloads the store listing off the main thread, pulls the first softwareVersion value out of
 * its HTML with a regex, and compares it numerically with this build's version name. Only a newer
 * listing posts a dialog to the UI thread, and its update button opens that same listing address.
 */
package com.bravador.alothaimuser.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.bravador.alothaimuser.BuildConfig;
import com.bravador.alothaimuser.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the published version name from the app's store listing (the setting "store.url") and,
 * when it is newer than this build, offers the update. Says nothing when the listing cannot be
 * read.
 */
public class VersionChecker {

    private static final Pattern VERSION = Pattern.compile("itemprop=\"softwareVersion\">\\s*([0-9.]+)\\s*<");

    public static void checkForUpdate(Activity activity) {
        // A "store.url" system property overrides the default listing address built from the
        // application id.
        String storeUrl = System.getProperty("store.url",
                "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID);
        AppExecutors.getInstance().diskIO().execute(() -> {
            String published;
            try (InputStream in = new URL(storeUrl).openStream()) {
                Matcher matcher = VERSION.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (!matcher.find()) {
                    return;
                }
                published = matcher.group(1);
            } catch (Exception e) {
                return;
            }
            if (isNewer(published, BuildConfig.VERSION_NAME)) {
                activity.runOnUiThread(() -> {
                    // The activity may have finished during the download, and a dialog cannot be
                    // shown on a finishing activity's window.
                    if (!activity.isFinishing()) {
                        new AlertDialog.Builder(activity)
                                .setTitle(R.string.new_version_available)
                                .setPositiveButton(R.string.update, (dialog, which) ->
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))))
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                    }
                });
            }
        });
    }

    private static boolean isNewer(String published, String installed) {
        String[] a = published.split("\\."), b = installed.split("\\.");
        // Compares part by part as integers, treating missing parts as 0. "1.10" beats "1.9"
        // because 10 > 9, while "2.0" against "2" is equal and therefore not newer.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
