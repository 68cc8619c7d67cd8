/*
 * Binds rv_notificationList into NotificationsActivity and gives img_leftBackBtn a debounced click
 * listener that calls onViewClicked with no argument. The one-argument constructor uses the
 * window's decor view as the search root. unbind clears the field, removes the listener and then
 * releases the parent binding.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.More.Notification;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.ParentActivity_ViewBinding;

public class NotificationsActivity_ViewBinding extends ParentActivity_ViewBinding {
  private NotificationsActivity target;

  private View view_img_leftBackBtn;

  public NotificationsActivity_ViewBinding(NotificationsActivity target) {
    // The decor view holds the activity's whole view tree, so both this class and the parent can
    // find their ids.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationsActivity_ViewBinding(final NotificationsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rv_notificationList = Utils.findRequiredViewAsType(source, R.id.rv_notificationList, "field 'rv_notificationList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_leftBackBtn, "method 'onViewClicked'");
    view_img_leftBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationsActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_notificationList = null;

    // The kept view is used, since the listener's view has no field on the target.
    view_img_leftBackBtn.setOnClickListener(null);
    view_img_leftBackBtn = null;

    super.unbind();
  }
}
