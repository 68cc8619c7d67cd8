/*
 * Binds LoginActivity's view fields to the views with matching ids under a root view, and routes
 * taps to the activity's onViewClicked handlers. The constructor looks up all ten fields first,
 * then attaches a DebouncingOnClickListener to each of the four clickable views. It keeps those
 * four views in private fields so that unbind can detach their listeners later. The binding holds
 * the activity in target until unbind clears it, and unbind works only once.
 */
package com.bravador.alothaimuser.AuthPackage.Login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view_btnShow;

  private View view_btnLogin;

  private View view_btnRegister;

  private View view_forgetPass;

  /**
   * The window's decor view is used as the lookup root, so the activity's content view must
   * already be set, or the required lookups below fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the id is absent or the view has another type. The
    // quoted text names the field in that error.
    target.input_layout_reg_phone = Utils.findRequiredViewAsType(source, R.id.input_layout_reg_phone, "field 'input_layout_reg_phone'", TextInputLayout.class);
    target.inputLayoutRegPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_reg_password, "field 'inputLayoutRegPassword'", TextInputLayout.class);
    target.inputRegPhone = Utils.findRequiredViewAsType(source, R.id.input_reg_phone, "field 'inputRegPhone'", EditText.class);
    target.inputRegPassword = Utils.findRequiredViewAsType(source, R.id.input_reg_password, "field 'inputRegPassword'", EditText.class);
    target.btnShow = Utils.findRequiredViewAsType(source, R.id.btnShow, "field 'btnShow'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.areU = Utils.findRequiredViewAsType(source, R.id.areU, "field 'areU'", TextView.class);
    target.relAreU = Utils.findRequiredViewAsType(source, R.id.relAreU, "field 'relAreU'", RelativeLayout.class);
    target.forgetPass = Utils.findRequiredViewAsType(source, R.id.forgetPass, "field 'forgetPass'", TextView.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", TextView.class);
    // btnShow is looked up again as a plain View because the view that carries the click listener
    // is stored apart from the typed field.
    view = Utils.findRequiredView(source, R.id.btnShow, "method 'onViewClicked'");
    view_btnShow = view;
    // DebouncingOnClickListener ignores a click that follows too closely on one it has just
    // handled, so a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // btnShow, btnLogin and btnRegister share the one-argument onViewClicked, which has to
        // tell them apart by the View passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onViewClicked'");
    view_btnLogin = view;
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
    view = Utils.findRequiredView(source, R.id.forgetPass, "method 'onViewClicked'");
    view_forgetPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // forgetPass goes to the no-argument onViewClicked overload instead, so it needs no view
        // check.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the check above fail on every later call.
    this.target = null;

    // The activity's view fields are nulled so it stops referencing views from this layout.
    target.input_layout_reg_phone = null;
    target.inputLayoutRegPassword = null;
    target.inputRegPhone = null;
    target.inputRegPassword = null;
    target.btnShow = null;
    target.btnLogin = null;
    target.areU = null;
    target.relAreU = null;
    target.forgetPass = null;
    target.btnRegister = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    view_btnShow.setOnClickListener(null);
    view_btnShow = null;
    view_btnLogin.setOnClickListener(null);
    view_btnLogin = null;
    view_btnRegister.setOnClickListener(null);
    view_btnRegister = null;
    view_forgetPass.setOnClickListener(null);
    view_forgetPass = null;
  }
}
