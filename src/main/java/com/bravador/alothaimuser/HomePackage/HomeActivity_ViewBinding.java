/*
 * Binds the toolbar and two distinct views into HomeActivity: bottom_nav, a BottomNavigationView,
 * and bottomNav, a RelativeLayout. It implements Unbinder directly, with no parent binding. No
 * listeners are attached, so unbind only clears the fields.
 */
package com.bravador.alothaimuser.HomePackage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view covers the whole window, so all three ids are searched in the full layout.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bottom_nav = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'bottom_nav'", BottomNavigationView.class);
    target.bottomNav = Utils.findRequiredViewAsType(source, R.id.bottomNav, "field 'bottomNav'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws because target is nulled here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bottom_nav = null;
    target.bottomNav = null;
  }
}
