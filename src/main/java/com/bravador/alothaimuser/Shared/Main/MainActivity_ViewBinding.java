/*
 * Connects a MainActivity to its layout: the constructor looks up two views into the activity's
 * fields and hooks the three buttons to onViewClicked, and unbind undoes all of it. The
 * one-argument constructor binds against the window's decor view, so the content view must already
 * be set. unbind may run only once, because it clears target first and a second call then throws.
 */
package com.bravador.alothaimuser.Shared.Main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view_btnLogin;

  private View view_btnRegister;

  private View view_btnSkip;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw if the id is missing from the layout; the quoted text names the field or
    // method in that error.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.txtIntro = Utils.findRequiredViewAsType(source, R.id.txtIntro, "field 'txtIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onViewClicked'");
    view_btnLogin = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap triggers
    // one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onViewClicked'");
    view_btnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSkip, "method 'onViewClicked'");
    view_btnSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The skip button calls the no-argument onViewClicked overload, unlike login and register,
        // which pass the view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.txtIntro = null;

    view_btnLogin.setOnClickListener(null);
    view_btnLogin = null;
    view_btnRegister.setOnClickListener(null);
    view_btnRegister = null;
    view_btnSkip.setOnClickListener(null);
    view_btnSkip = null;
  }
}
