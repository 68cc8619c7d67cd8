/*
 * Wires the reset-password screen's views and its button click to the activity's fields and
 * handler, and undoes that wiring on unbind. The one-argument constructor looks the views up from
 * the activity's window decor view. Lookups throw if a view is missing or has the wrong type, so
 * the layout and the field types must agree.
 */
package com.bravador.alothaimuser.AuthPackage.ResetPasswordPackage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.bravador.alothaimuser.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Kept only so unbind can remove the click listener from the confirm button.
   */
  private View view7f090053;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.inputNewPassword = Utils.findRequiredViewAsType(source, R.id.input_new_password, "field 'inputNewPassword'", EditText.class);
    target.inputLayoutNewPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_new_password, "field 'inputLayoutNewPassword'", TextInputLayout.class);
    target.inputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_confirm_password, "field 'inputConfirmPassword'", EditText.class);
    target.inputLayoutConfirm = Utils.findRequiredViewAsType(source, R.id.input_layout_confirm, "field 'inputLayoutConfirm'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    view7f090053 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap yields one call to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target and the activity's view fields lets the views be released along with the
    // activity.
    this.target = null;

    target.inputNewPassword = null;
    target.inputLayoutNewPassword = null;
    target.inputConfirmPassword = null;
    target.inputLayoutConfirm = null;
    target.btnConfirm = null;

    view7f090053.setOnClickListener(null);
    view7f090053 = null;
  }
}
