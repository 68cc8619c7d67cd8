/*
 * Fills a notification row holder's message and date TextViews from the row view, and sets both to
 * null again on unbind. Each lookup is required, so a row layout lacking either id, or holding
 * another view type there, fails while binding and names the affected field.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.More.Notification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;

public class NotificationsListAdapter$NotificationsListViewHolder_ViewBinding implements Unbinder {
  private NotificationsListAdapter.NotificationsListViewHolder target;

  public NotificationsListAdapter$NotificationsListViewHolder_ViewBinding(
      NotificationsListAdapter.NotificationsListViewHolder target, View source) {
    this.target = target;

    // The field name passed here appears in the error raised when the view is missing or is not a
    // TextView.
    target.tv_notificationMessage = Utils.findRequiredViewAsType(source, R.id.tv_notificationMessage, "field 'tv_notificationMessage'", TextView.class);
    target.tv_notificationDate = Utils.findRequiredViewAsType(source, R.id.tv_notificationDate, "field 'tv_notificationDate'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationsListAdapter.NotificationsListViewHolder target = this.target;
    // Clearing the target on the first unbind makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_notificationMessage = null;
    target.tv_notificationDate = null;
  }
}
