/*
 * Binds two views into TermsAndConditionsActivity, ivBack and tv_termsAndConditions. iv_back also
 * gets a debounced click listener that calls onViewClicked with no argument. The one-argument
 * constructor searches the window's decor view. unbind clears both fields, removes the listener
 * and then releases the parent binding.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.More.TermsAndConditions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.ParentActivity_ViewBinding;

public class TermsAndConditionsActivity_ViewBinding extends ParentActivity_ViewBinding {
  private TermsAndConditionsActivity target;

  private View view_iv_back;

  public TermsAndConditionsActivity_ViewBinding(TermsAndConditionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TermsAndConditionsActivity_ViewBinding(final TermsAndConditionsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tv_termsAndConditions = Utils.findRequiredViewAsType(source, R.id.tv_termsAndConditions, "field 'tv_termsAndConditions'", TextView.class);
    // The same iv_back view is looked up again as the click source, so the ivBack field and the
    // listener refer to one view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TermsAndConditionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw above instead of running twice.
    this.target = null;

    target.ivBack = null;
    target.tv_termsAndConditions = null;

    // Cleared separately because ivBack, the same view, was already nulled on the target.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;

    super.unbind();
  }
}
