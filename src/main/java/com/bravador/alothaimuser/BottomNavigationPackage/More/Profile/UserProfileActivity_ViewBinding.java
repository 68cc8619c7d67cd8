/*
 * Wires UserProfileActivity to its layout. It looks up the four displayed views by id and assigns
 * them to the activity's fields. It also attaches click listeners to iv_back and iv_edit that both
 * call handleClicks, which tells them apart by view id. The two clicked views are kept in fields
 * so unbind can detach their listeners. DebouncingOnClickListener ignores further clicks until the
 * current one has been handled, so a quick double tap runs handleClicks once.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.More.Profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileActivity_ViewBinding implements Unbinder {
  private UserProfileActivity target;

  private View view7f0900fb;

  private View view7f090103;

  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    View view;
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
    target.IvUser = Utils.findRequiredViewAsType(source, R.id.IvUser, "field 'IvUser'", CircleImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'handleClicks'");
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'handleClicks'");
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserProfileActivity target = this.target;
    // A second unbind fails here rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_email = null;
    target.et_phone = null;
    target.IvUser = null;
    target.tv_username = null;

    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
  }
}
