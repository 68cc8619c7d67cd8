/*
 * Handles Firebase Cloud Messaging messages: each incoming data payload is wrapped as JSON and
 * logged along with its id and the stored user flag. pushOrderNotification builds and posts a
 * system notification after setLanguages applies the saved locale, and on Android O and later it
 * creates a high-importance channel first. getBitmapFromPath asks Picasso to load an image into a
 * Target and uses the loadedBitmap field.
 */
package com.bravador.alothaimuser.Shared.FirebaseNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.LanguageType;
import com.bravador.alothaimuser.Utils.SharedPrefManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessaging extends FirebaseMessagingService {
    /**
     * The same id is used both to create the channel and in builder.setChannelId, so the
     * notification lands in that channel.
     */
    String NOTIFICATION_CHANNEL_ID = "1000";
    Bitmap loadedBitmap;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Only the data map is passed on; the message's notification part isn't read here.
        showNotification(remoteMessage.getData());

    }

    private void showNotification(Map<String, String> data) {
        Log.e("pushpush", data.toString());

        try {
            // JSONObject takes the map's entries. getString("id") throws JSONException when that
            // key is missing, and the catch below turns that into a log line instead of a crash.
            JSONObject jsonObject = new JSONObject(data);

            Log.d("OOO", jsonObject.getString("id"));
            Log.d("OOO", "" + SharedPrefManager.getInstance(getApplicationContext()).getIsUser());
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("OOO", "Error : " + e.getMessage());
        }

    }

    private void pushOrderNotification(
            Intent notificationIntent
            , String notificationTitle, String notificationMsg
    ) {
        // The saved locale is applied first so any resource lookups after this point resolve in
        // that language.
        setLanguages();

        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder;

        Log.d("OOO", notificationMsg);

        // With request code 0 and FLAG_UPDATE_CURRENT, every notification shares one
        // PendingIntent. A newer intent's extras therefore replace those of earlier notifications
        // still in the tray.
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(),
                0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        NotificationManager notificationManager = (NotificationManager) getApplicationContext()
                .getSystemService(NOTIFICATION_SERVICE);

        // The large launcher icon is added only on Lollipop and later; otherwise the two builders
        // are the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new NotificationCompat.Builder(getApplicationContext())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(icon)
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationMsg)
                    .setAutoCancel(true)
                    .setSound(uri)
                    .setContentIntent(contentIntent);

        } else {
            builder = new NotificationCompat.Builder(getApplicationContext())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationMsg)
                    .setAutoCancel(true)
                    .setSound(uri)
                    .setContentIntent(contentIntent);
        }

        // From Android O a notification needs a channel. Creating a channel whose id already
        // exists doesn't change it, so the light and vibration settings take effect only the first
        // time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new
                    NotificationChannel(NOTIFICATION_CHANNEL_ID
                    , "NOTIFICATION_CHANNEL_NAME"
                    , NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(
                    new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Random random = new Random();
        // nextInt(8999) returns 0 to 8998, so ids fall between 1000 and 9998. Each notification
        // then usually shows separately instead of replacing the previous one, though two can
        // share an id by chance.
        int notificationId = random.nextInt(8999) + 1000;
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * Reads the "type" and "language" entries from the package-named preferences. It then pushes a
     * Locale built from the language into the resource configuration.
     */
    private void setLanguages() {
        SharedPreferences prefs = getSharedPreferences(getApplication().getPackageName()
                , Context.MODE_PRIVATE);

        LanguageType languageType = new LanguageType();
        // Falls back to "arabic" and "ar" below when nothing has been stored.
        languageType.languageType = prefs.getString("type", "arabic");

        Configuration configuration = new Configuration();
        Locale locale = new Locale(prefs.getString("language", "ar"));
        configuration.locale = locale;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    private Bitmap getBitmapFromPath(String img) {
        loadedBitmap = null;
        Target target = new Target() {
            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }

            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
            }
        };

        // Picasso loads asynchronously and calls the target's methods later, after this method has
        // already returned.
        Picasso.get()
                .load(img)
                .into(target);

        return loadedBitmap;
    }
}
