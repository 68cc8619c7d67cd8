/*
 * Turns incoming Firebase data messages into system notifications and keeps the server's copy of
 * this device's FCM token current. onMessageReceived passes the data map to showNotification,
 * which picks a tap intent from the "type" and "status" keys. It then hands that intent to
 * pushOrderNotification to post. onNewToken sends a fresh token to the server with the stored
 * user's bearer token, and logs the user out when the server rejects it. getFcmToken is a separate
 * static lookup that delivers the current token through LiveData.
 */
package com.bravador.alothaimuser.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bravador.alothaimuser.HomePackage.HomeActivity;
import com.bravador.alothaimuser.Models.AuthResponses.AuthResponse;
import com.bravador.alothaimuser.Models.AuthResponses.Data;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Remote.ApiUtils;

import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFcmPushReceiver extends FirebaseMessagingService {

    String TAG="firebase";
    String message;

    /**
     * Channel id used on Android 8.0 and later; the same id is registered again on each
     * notification.
     */
    String NOTIFICATION_CHANNEL_ID = "10001";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i("mnmaa","smsmsms,ms");
        // Only the data payload is read; the message's notification fields are not used here.
        showNotification(remoteMessage.getData());
    }

    private void showNotification(Map<String, String>notification){
        Log.e("pushpush" ,  notification.toString() );
        try {
            // Every value in the map is a string, so getInt on "cart_id" below parses it; for
            // example, "57" gives 57. A missing key makes getString or getInt throw JSONException,
            // which is caught below, and then no notification is posted.
            JSONObject userJson = new JSONObject(notification);

            // A manual notification is posted once; only other messages go on to the status check.
            if(userJson.getString("type").equals("manual_notification")){
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                pushOrderNotification(intent,userJson.getString("title"),userJson.getString("body"));
            }

            else if(userJson.getString("status").equals("Accept")){
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.putExtra("type","on_delivery");
                intent.putExtra("order_id",userJson.getInt("cart_id"));
                intent.putExtra("isNotification",true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                pushOrderNotification(intent,userJson.getString("title"),userJson.getString("body"));

            }else if (userJson.getString("status").equals("Reject")){
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                pushOrderNotification(intent,userJson.getString("title"),userJson.getString("body"));
            }else {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                pushOrderNotification(intent,userJson.getString("title"),userJson.getString("body"));
            }
        } catch (JSONException e) {
            // A malformed or incomplete payload is only printed; nothing is posted.
            e.printStackTrace();
        }
    }



    private void pushOrderNotification(Intent notificationIntent, String title, String message) {
        // Notifications without an order id all use request code 0, so with FLAG_UPDATE_CURRENT
        // they share one PendingIntent whose extras the newest intent replaces.
        PendingIntent pendingIntent;
        Bitmap altamuz_logo = BitmapFactory.decodeResource(getResources(), R.drawable.al_othaim_markets);
        // raw resource id of the notification sound
        Uri sound =Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.notification);

        // The request code is the order id (0 without one), so each order's notification keeps
        // its own PendingIntent and extras.
        pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                notificationIntent.getIntExtra("order_id", 0), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        // Lollipop and later get the large logo icon and, from 8.0, a channel. Older releases take
        // the plain builder in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


            // Built without a channel id; on Android 8.0 and later the id is added with
            // setChannelId below.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext())
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(altamuz_logo)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(sound)
                    .setContentIntent(pendingIntent);


            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // High importance on the channel allows heads-up display on Android 8.0 and later.
                // The system fixes importance, lights and vibration once the channel first exists,
                // so changes here do not reach a channel already created.
                int importance = NotificationManager.IMPORTANCE_HIGH;


                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                mBuilder.setContentTitle(title);
                mBuilder.setContentText(message);

                mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);

                // Registering an id that already exists is allowed and keeps the existing channel.
                notificationManager.createNotificationChannel(notificationChannel);


            }
            // nextInt(8999) + 1000 gives ids from 1000 to 9998, so successive notifications
            // usually stack. A repeated id replaces the earlier notification.
            notificationManager.notify(new Random().nextInt(8999) + 1000, mBuilder.build());


        }
        else {
            // Before Lollipop the same content is posted without the large icon or a channel.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(getApplicationContext())
                            .setSmallIcon(R.drawable.ic_notification)
                            .setContentTitle(title)
                            .setContentText(message)
                            .setAutoCancel(true)
                            .setSound(sound)
                            .setContentIntent(pendingIntent);


            NotificationManager mNotificationManager =
                    (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);


            // Same random id range as the Lollipop-and-later branch.
            mNotificationManager.notify(new Random().nextInt(8999) + 1000, mBuilder.build());


        }

    }


    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }



    @Override
    public void onNewToken(@NonNull String new_fcm) {
        super.onNewToken(new_fcm);
        // Each new token is sent at once, but only when a user is stored.
        updateFirebaseToken(this, new_fcm);
    }

    /**
     * Sends FcmToken to the server with "Bearer " plus the stored token. A non-2xx reply, or one
     * whose value is false, logs the user out through SharedPrefManager. A network failure only
     * logs, so the session stays.
     */
    public void updateFirebaseToken(Context context, String FcmToken) {
        Log.v(TAG, "updating fcm token");
        Data data = SharedPrefManager.getInstance(context).getUserData();
        // Without stored user data no request is made.
        if (data != null) {
            String token = "Bearer " + data.getToken();
            ApiUtils.getMoreNetwork().updateFcm(token,FcmToken).enqueue(new Callback<AuthResponse>() {
                @Override
                public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                    Log.v(TAG, "updating fcm token response arrived");
                    if (response.isSuccessful()){
                        if(response.body().getValue()){
                            Log.v(TAG, "fcm token updated successfully");
                        }else{
                            SharedPrefManager.getInstance(context).Logout();
                            Log.v(TAG, "updating fcm token failed");
                        }
                    }else{
                        SharedPrefManager.getInstance(context).Logout();
                        Log.v(TAG, "updating fcm token failed");
                    }
                }

                @Override
                public void onFailure(Call<AuthResponse> call, Throwable t) {

                    Log.v(TAG, "updating fcm token response exception");
                }
            });
        }
    }

    /**
     * Each call returns its own LiveData, which gets the token, or null when the lookup fails.
     */
    public static LiveData<String> getFcmToken(){
        // Returned before the lookup completes; observers get the token only once onComplete sets
        // it.
        final MutableLiveData<String> fcm_token = new MutableLiveData<>();

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {

                            Log.v("ll", "fcm error happened while getting the fcm token");
                            fcm_token.setValue(null);
                            return;
                        }

                        Log.v("ll", "fcm token received");
                        // setValue must run on the main thread; Task listeners added without an
                        // executor run there.
                        fcm_token.setValue(task.getResult().getToken());

                    }
                });
        return fcm_token;
    }
}
