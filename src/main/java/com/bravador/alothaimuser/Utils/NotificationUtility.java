/*
 * Posts order notifications on a shared high-importance channel. An accepted offer opens the order
 * in HomeActivity on tap; a refused offer has no tap action. Both take the notification id from
 * the order id plus a fixed offset, so repeats for one order replace each other while different
 * orders stack. order_id must be a decimal integer string, or Integer.parseInt throws
 * NumberFormatException and nothing is posted.
 */
package com.bravador.alothaimuser.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bravador.alothaimuser.HomePackage.HomeActivity;
import com.bravador.alothaimuser.R;

public class NotificationUtility {

    final static String NOTIFICATION_CHANNEL_ID = "channel_ID";
    final static String NOTIFICATION_CHANNEL_NAME = "Channel_Name";
    public final static String ORDER_ACCPTED_NOTIFICATION_TYPE = "قبول";
    public final static String ORDER_REFUSED_NOTIFICATION_TYPE = "رفض";
    /**
     * Offsets added to the order id: order "7" gets id 107 when accepted and 207 when refused.
     */
    public final static int ORDER_ACCPTED_NOTIFICATION_ID = 100;
    public final static int ORDER_REFUSED_NOTIFICATION_ID = 200;
    /**
     * Base request code for the order-details PendingIntent, so order "7" uses 807.
     */
    final static int Order_Details_INTENT_ID = 800;

    public static void notifyNewOfferAccpted(Context context, String title, String body, String order_id) {
        NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android 8.0; creating one that already exists keeps it as it
        // is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            notifyManager.createNotificationChannel(notificationChannel);
        }
        // The system's default notification sound.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentIntent(getOrderDetailsPendingIntent(context, order_id))
                .setSound(soundUri)
                .setAutoCancel(true);

        // Android 4.1 to 7.1 use this priority for heads-up display. From 8.0 the channel
        // importance set above decides it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }
        // Posting again for the same order replaces the earlier accepted notification.
        notifyManager.notify(Integer.parseInt(order_id)+ORDER_ACCPTED_NOTIFICATION_ID, builder.build());
    }



    public static void notifyOfferRefused(Context context, String title, String body, String order_id) {
        NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            notifyManager.createNotificationChannel(notificationChannel);
        }
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // No content intent is set, so a tap only dismisses the notification through auto-cancel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setSound(soundUri)
                .setAutoCancel(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);

        }
        // The id is the order id plus 200, apart from the accepted notification's id for the same
        // order.
        notifyManager.notify(Integer.parseInt(order_id) + ORDER_REFUSED_NOTIFICATION_ID, builder.build());    }


    private static PendingIntent getOrderDetailsPendingIntent(Context context, String order_id) {
        Intent intent = new Intent(context,HomeActivity.class);
        Bundle bundle = new Bundle();
        // Extras go in through a Bundle: order_id as an int and isNotification as true, the same
        // keys MyFcmPushReceiver sets for accepted orders.
        bundle.putInt("order_id", Integer.parseInt(order_id));
        bundle.putBoolean("isNotification",true);
        intent.putExtras(bundle);
        // The request code is 800 plus the order id, so each order's notification keeps its own
        // PendingIntent and opens its own order.
        return PendingIntent.getActivity(context, Order_Details_INTENT_ID + Integer.parseInt(order_id), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
