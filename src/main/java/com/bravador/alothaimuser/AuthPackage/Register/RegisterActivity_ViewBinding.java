/*
 * Connects RegisterActivity's annotated fields and click handlers to views in its layout, and is
 * built when the activity's onCreate calls ButterKnife.bind(this). The constructor finds each id
 * under the window's decor view and casts it to the field's type. For five clickable views it also
 * installs a debouncing listener that forwards to onViewClicked and keeps that view in a field.
 * unbind undoes all of this once: it clears every field on the activity and detaches those five
 * listeners.
 */
package com.bravador.alothaimuser.AuthPackage.Register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.bravador.alothaimuser.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private RegisterActivity target;

  /**
   * These five fields keep the clickable views so unbind can remove their listeners: view7f0900db
   * holds input_image, view7f09005a btnShow, view7f09005b btnShowConfirim, view7f090057
   * btnRegister and view7f090055 btnLogin.
   */
  private View view7f0900db;

  private View view7f09005a;

  private View view7f09005b;

  private View view7f090057;

  private View view7f090055;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the root of the whole window, so every id added by setContentView can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent or the view
    // has another type, so a layout missing any of these views fails at bind time.
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.input_layout_name, "field 'inputLayoutName'", TextInputLayout.class);
    // Clickable views are fetched once as a plain View; the same object is cast for the field and
    // kept untyped for the listener and for unbind.
    View view = Utils.findRequiredView(source, R.id.input_image, "field 'inputImage' and method 'onViewClicked'");
    target.inputImage = Utils.castView(view, R.id.input_image, "field 'inputImage'", EditText.class);
    view7f0900db = view;
    // DebouncingOnClickListener ignores clicks that arrive before a post queued by the previous
    // click re-enables it, so a rapid double tap reaches onViewClicked once; the view is passed
    // along so the switch there can tell the five apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputLayoutImage = Utils.findRequiredViewAsType(source, R.id.input_layout_image, "field 'inputLayoutImage'", TextInputLayout.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
    target.relImage = Utils.findRequiredViewAsType(source, R.id.relImage, "field 'relImage'", RelativeLayout.class);
    target.inputRegPhone = Utils.findRequiredViewAsType(source, R.id.input_reg_phone, "field 'inputRegPhone'", EditText.class);
    target.inputLayoutRegPhone = Utils.findRequiredViewAsType(source, R.id.input_layout_reg_phone, "field 'inputLayoutRegPhone'", TextInputLayout.class);
    target.inputRegPassword = Utils.findRequiredViewAsType(source, R.id.input_reg_password, "field 'inputRegPassword'", EditText.class);
    target.inputLayoutRegPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_reg_password, "field 'inputLayoutRegPassword'", TextInputLayout.class);
    View view1 = Utils.findRequiredView(source, R.id.btnShow, "field 'btnShow' and method 'onViewClicked'");
    target.btnShow = Utils.castView(view1, R.id.btnShow, "field 'btnShow'", TextView.class);
    view7f09005a = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.input_reg_confirim_password = Utils.findRequiredViewAsType(source, R.id.input_reg_confirim_password, "field 'input_reg_confirim_password'", EditText.class);
    target.input_layout_reg_confirm_password = Utils.findRequiredViewAsType(source, R.id.input_layout_reg_confirm_password, "field 'input_layout_reg_confirm_password'", TextInputLayout.class);
    View view2 = Utils.findRequiredView(source, R.id.btnShowConfirim, "field 'btnShowConfirim' and method 'onViewClicked'");
    target.btnShowConfirim = Utils.castView(view2, R.id.btnShowConfirim, "field 'btnShowConfirim'", TextView.class);
    view7f09005b = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view3, R.id.btnRegister, "field 'btnRegister'", Button.class);
    view7f090057 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.areU = Utils.findRequiredViewAsType(source, R.id.areU, "field 'areU'", TextView.class);
    View view4 = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view4, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    view7f090055 = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relAreU = Utils.findRequiredViewAsType(source, R.id.relAreU, "field 'relAreU'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // The target is cleared before anything else, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields on the activity sees null.
    target.inputName = null;
    target.inputLayoutName = null;
    target.inputImage = null;
    target.inputLayoutImage = null;
    target.userImg = null;
    target.relImage = null;
    target.inputRegPhone = null;
    target.inputLayoutRegPhone = null;
    target.inputRegPassword = null;
    target.inputLayoutRegPassword = null;
    target.btnShow = null;
    target.input_reg_confirim_password = null;
    target.input_layout_reg_confirm_password = null;
    target.btnShowConfirim = null;
    target.btnRegister = null;
    target.areU = null;
    target.btnLogin = null;
    target.relAreU = null;

    // Each listener is removed before its field is cleared, because that field is the only
    // reference this object keeps to the view.
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
    view7f09005a.setOnClickListener(null);
    view7f09005a = null;
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
    view7f090057.setOnClickListener(null);
    view7f090057 = null;
    view7f090055.setOnClickListener(null);
    view7f090055 = null;
  }
}
