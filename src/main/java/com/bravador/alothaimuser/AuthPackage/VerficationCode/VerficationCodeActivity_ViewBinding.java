/*
 * Looks up VerficationCodeActivity's timer, code input, confirm button and progress bar under a
 * root view. It wires btnConfirm to onViewClicked and tvResend to onClick through debouncing
 * listeners. unbind nulls those four fields and detaches both listeners, and it can run only once.
 */
package com.bravador.alothaimuser.AuthPackage.VerficationCode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;

public class VerficationCodeActivity_ViewBinding implements Unbinder {
  private VerficationCodeActivity target;

  private View view_btnConfirm;

  private View view_tvResend;

  public VerficationCodeActivity_ViewBinding(VerficationCodeActivity target) {
    // Using the decor view as the root means the activity's layout must be set before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  public VerficationCodeActivity_ViewBinding(final VerficationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.input_code = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'input_code'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onViewClicked'");
    view_btnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // tvResend is looked up only to carry its click listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tvResend, "method 'onClick'");
    view_tvResend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    VerficationCodeActivity target = this.target;
    // Any second unbind throws here, before any state changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimer = null;
    target.input_code = null;
    target.btnConfirm = null;
    target.progress = null;

    // Removing both listeners ends their hold on the activity.
    view_btnConfirm.setOnClickListener(null);
    view_btnConfirm = null;
    view_tvResend.setOnClickListener(null);
    view_tvResend = null;
  }
}
