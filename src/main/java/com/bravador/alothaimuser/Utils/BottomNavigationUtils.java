/*
 * Draws and clears a text badge on one bottom-navigation item by adding an inflated badge view as
 * an extra child of that item's view. showBadge removes any earlier badge first, so an item holds
 * at most one badge.
 */
package com.bravador.alothaimuser.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bravador.alothaimuser.R;

public class BottomNavigationUtils {

    public static void showBadge(Context context, BottomNavigationView bottomNavigationView, @IdRes int itemId, String value) {
        removeBadge(bottomNavigationView, itemId);
        BottomNavigationItemView itemView = bottomNavigationView.findViewById(itemId);
        // Inflated without attaching, using the navigation view as parent only for layout
        // parameters; addView below attaches it to the item.
        View badge = LayoutInflater.from(context).inflate(R.layout.view_notification_bage, bottomNavigationView, false);
        TextView tv = badge.findViewById(R.id.tvNotificationsBadge);
        tv.setText(value);
        itemView.addView(badge);
    }

    public static void removeBadge(BottomNavigationView bottomNavigationView, @IdRes int itemId) {
        BottomNavigationItemView itemView = bottomNavigationView.findViewById(itemId);
        // a third child is the badge added by showBadge
        if (itemView.getChildCount() == 3) {
            itemView.removeViewAt(2);
        }

    }
}
