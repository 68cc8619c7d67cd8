/*
 * Static helpers shared by screens for feedback (one tracked loading dialog, toasts, snackbars,
 * empty and offline views), the stored UI language, location and number formatting. The language
 * lives in a preferences file named after the package, apart from SharedPrefManager's file. The
 * waiting dialog is a static field, so showWaiting and dismissDialog pair up across calls and
 * screens.
 */
package com.bravador.alothaimuser.Utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravador.alothaimuser.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;

/**
 * Helpers shared by the screens: the waiting dialog, messages, language, empty views, location,
 * numbers and the device id.
 */
public class ParentClass {

    private static final int LOCATION_PERMISSION_REQUEST = 1234;

    private static Dialog waitingDialog;

    public static void showWaiting(Context context) {
        // Closes any earlier dialog first, so it is not orphaned when the field is overwritten.
        dismissDialog();
        waitingDialog = new Dialog(context, R.style.NewDialog1);
        waitingDialog.setContentView(R.layout.view_dialog_loading);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public static void dismissDialog() {
        try {
            if (waitingDialog != null && waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
        } catch (IllegalArgumentException ignored) {
            // the activity that showed it is gone
        }
        // Cleared even when dismissing failed, so the next showWaiting starts fresh.
        waitingDialog = null;
    }

    public static void handleException(Context context, Throwable t) {
        // An IOException, as network calls raise when offline, becomes the localized no-internet
        // text; any other error shows its own message.
        makeToast(context, t instanceof IOException ? context.getString(R.string.no_internet) : t.getMessage());
    }

    public static void makeToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void snackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getLocalization(Context context) {
        // Arabic is assumed until setLanguage has stored a choice.
        return preferences(context).getString("language", "ar");
    }

    /** Stores the language ("type" and "language", as the splash reads them) and applies it. */
    public static void setLanguage(Context context, String type, String language) {
        preferences(context).edit().putString("type", type).putString("language", language).apply();
        Locale locale = new Locale(language);
        // Sets the process default as well as this context's configuration, so text formatted
        // without an explicit locale follows the choice too.
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    /**
     * Shows the view when empty and hides it (GONE) otherwise, then passes the result through; a
     * null view only skips the visibility change.
     */
    private static boolean isEmpty(boolean empty, View emptyView) {
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        return empty;
    }

    public static boolean isEmptyObject(Object object, View emptyView) {
        return isEmpty(object == null, emptyView);
    }

    public static boolean isEmptyList(List<?> list, View emptyView) {
        return isEmpty(list == null || list.isEmpty(), emptyView);
    }

    public static boolean isEmptyArray(Object[] array, View emptyView) {
        return isEmpty(array == null || array.length == 0, emptyView);
    }

    public static boolean isEmptyString(String text, View emptyView) {
        return isEmpty(text == null || text.isEmpty(), emptyView);
    }

    public static boolean isConnected(Context context, View noInternetView) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        // Here the view is shown when offline. A missing ConnectivityManager or active network
        // counts as offline, and the result is inverted so that true means connected.
        return !isEmpty(network == null || !network.isConnected(), noInternetView);
    }

    public static double round(double value, int places) {
        // BigDecimal.valueOf goes through the double's shortest decimal string, so round(2.675, 2)
        // sees 2.675 and gives 2.68 under HALF_UP.
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    public static String getRoundedDecimal(double value) {
        // Locale.ENGLISH keeps a dot and Western digits even after setLanguage made Arabic the
        // default; 3 gives "3.00".
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    public static int getPxValue(int dp, Context context) {
        // The float result is truncated: 300dp at density 2.75 is 825 px, and 10dp at density 1.33
        // becomes 13.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** True when a location permission is held; otherwise asks for both (request code 1234). */
    public static boolean hasLocationPermission(Activity activity) {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The answer arrives later in the activity's onRequestPermissionsResult with code 1234, so
        // after a false return the caller has to continue from there.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        return false;
    }

    /** The device's location: the last known fix, or the next one its providers report. */
    @SuppressLint("MissingPermission")
    public static LiveData<LatLng> getMyLocation(Activity activity) {
        MutableLiveData<LatLng> location = new MutableLiveData<>();
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Takes the first enabled provider's cached fix, in getProviders order; postValue delivers
        // it on the main thread after this method returns.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                location.postValue(new LatLng(last.getLatitude(), last.getLongitude()));
                return location;
            }
        }
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location fix) {
                // Stops this listener's updates from every provider it was registered on once a
                // fix arrives.
                manager.removeUpdates(this);
                location.postValue(new LatLng(fix.getLatitude(), fix.getLongitude()));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        for (String provider : manager.getProviders(true)) {
            // Zero interval and distance ask for fixes as soon as possible, with callbacks on the
            // main looper. With no enabled provider nothing registers, and the LiveData never gets
            // a value.
            manager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
        }
        return location;
    }

    /** The address line of a point, or "" when it cannot be found. */
    public static String getLocationAddress(Context context, double latitude, double longitude) {
        try {
            // Uses the stored app language, so the address comes back in that language; the lookup
            // runs synchronously on the calling thread.
            List<Address> addresses = new Geocoder(context, new Locale(getLocalization(context)))
                    .getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException | RuntimeException ignored) {
            // no geocoder, or no network
        }
        return "";
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void playAddToBasketSound(Context context) {
        MediaPlayer player = MediaPlayer.create(context, R.raw.notification);
        if (player != null) {
            // MediaPlayer.create returns null when the sound cannot be prepared; releasing on
            // completion frees the player without the caller holding it.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
