/*
 * Binds the code-entry activity's input, its layout and its confirm button to the activity's
 * fields. Clicks on the button are routed to onViewClicked. unbind reverses this once, clearing
 * the fields and detaching the listener.
 */
package com.bravador.alothaimuser.AuthPackage.ForgetPasswordPackage.EnterCodePackage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.bravador.alothaimuser.R;

public class EnterCodeActivity_ViewBinding implements Unbinder {
  private EnterCodeActivity target;

  private View btnConfirmView;

  /**
   * Looks up the views in the window's decor view, so the content view must already be set.
   */
  public EnterCodeActivity_ViewBinding(EnterCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterCodeActivity_ViewBinding(final EnterCodeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, instead of
    // leaving the field null.
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'inputCode'", EditText.class);
    target.inputLayoutCode = Utils.findRequiredViewAsType(source, R.id.input_layout_code, "field 'inputLayoutCode'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    // Kept so that unbind can remove the listener after the activity's fields have been cleared.
    btnConfirmView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EnterCodeActivity target = this.target;
    // A second call to unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputCode = null;
    target.inputLayoutCode = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
