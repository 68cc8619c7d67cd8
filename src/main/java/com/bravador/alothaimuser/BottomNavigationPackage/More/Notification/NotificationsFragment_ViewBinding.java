/*
 * Assigns the fragment's RecyclerView field from the inflated layout after the parent bindings are
 * set up, and clears that field again on unbind before releasing the parent bindings.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.More.Notification;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.ParentFragment_ViewBinding;

public class NotificationsFragment_ViewBinding extends ParentFragment_ViewBinding {
  private NotificationsFragment target;

  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    super(target, source);
    this.target = target;

    // Looking the view up as required means a layout without this id, or with a different view
    // type there, fails at bind time with the field named in the message.
    target.rv_notificationList = Utils.findRequiredViewAsType(source, R.id.rv_notificationList, "field 'rv_notificationList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    // The target is dropped on the first unbind, so a second call throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_notificationList = null;

    super.unbind();
  }
}
