/*
 * Binds the dialog's buttons and quantity text to its fields, and routes clicks on the increase,
 * decrease and save buttons to handleClicks. The constructor finds each view in source and fails
 * through Utils when a required view is missing. It keeps each clicked view in a field so that
 * unbind can detach the listeners later. unbind clears the target first, so a second call throws
 * instead of running twice.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.PeoductQuntatyDialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;

public class ProductQuantityDialogFragment_ViewBinding implements Unbinder {
  private ProductQuantityDialogFragment target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View view2131296358;

  private View view2131296355;

  private View view2131296361;

  public ProductQuantityDialogFragment_ViewBinding(final ProductQuantityDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_increase, "field 'btn_increase' and method 'handleClicks'");
    target.btn_increase = Utils.castView(view, R.id.btn_increase, "field 'btn_increase'", Button.class);
    view2131296358 = view;
    // A debouncing listener drops a click that arrives before the previous one is handled, so a
    // fast double tap on increase counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_decrease, "field 'btn_decrease' and method 'handleClicks'");
    target.btn_decrease = Utils.castView(view, R.id.btn_decrease, "field 'btn_decrease'", Button.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicks(p0);
      }
    });
    target.tv_product_qty = Utils.findRequiredViewAsType(source, R.id.tv_product_qty, "field 'tv_product_qty'", TextView.class);
    // The save button gets a click listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'handleClicks'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductQuantityDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before releasing the views makes any later unbind call hit the exception
    // above.
    this.target = null;

    target.btn_increase = null;
    target.btn_decrease = null;
    target.tv_product_qty = null;

    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}
