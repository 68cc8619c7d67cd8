/*
 * Connects the phone-entry activity's fields to its layout views and sends confirm-button clicks
 * to onViewClicked. The two constructors differ only in where the views are looked up. unbind
 * nulls every bound field and may be called only once.
 */
package com.bravador.alothaimuser.AuthPackage.ForgetPasswordPackage.EnterPhonePackage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.bravador.alothaimuser.R;

public class EnterPhoneActivity_ViewBinding implements Unbinder {
  private EnterPhoneActivity target;

  private View btnConfirmView;

  public EnterPhoneActivity_ViewBinding(EnterPhoneActivity target) {
    // Uses the decor view as the root, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public EnterPhoneActivity_ViewBinding(final EnterPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the view is absent or is not an EditText.
    target.inputRegPhone = Utils.findRequiredViewAsType(source, R.id.input_reg_phone, "field 'inputRegPhone'", EditText.class);
    target.inputLayoutRegPhone = Utils.findRequiredViewAsType(source, R.id.input_layout_reg_phone, "field 'inputLayoutRegPhone'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    // The view is saved separately so its click listener can still be removed after the button
    // field is cleared.
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EnterPhoneActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputRegPhone = null;
    target.inputLayoutRegPhone = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
