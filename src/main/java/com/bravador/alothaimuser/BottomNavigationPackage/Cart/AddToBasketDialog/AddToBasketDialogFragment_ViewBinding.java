/*
 * Connects AddToBasketDialogFragment's fields and click handler to the views of its inflated
 * layout, and undoes this on unbind. The constructor looks up each required view by id and casts
 * it into the matching fragment field. Clicks on the three buttons go through
 * DebouncingOnClickListener to handleClicks, which switches on the clicked view's id. The button
 * views are kept in fields so unbind can detach their listeners, and unbind may run only once.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.AddToBasketDialog;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;

public class AddToBasketDialogFragment_ViewBinding implements Unbinder {
  private AddToBasketDialogFragment target;

  /**
   * This field and the next two hold the increase, decrease and add buttons so unbind can remove
   * their click listeners.
   */
  private View view7f090066;

  private View view7f090063;

  private View view7f09005d;

  public AddToBasketDialogFragment_ViewBinding(final AddToBasketDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.btn_increase, "field 'btn_increase' and method 'handleClicks'");
    target.btn_increase = Utils.castView(view, R.id.btn_increase, "field 'btn_increase'", Button.class);
    view7f090066 = view;
    // The debouncing listener filters out rapid repeated clicks; each click passes the button
    // itself, so handleClicks can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_decrease, "field 'btn_decrease' and method 'handleClicks'");
    target.btn_decrease = Utils.castView(view, R.id.btn_decrease, "field 'btn_decrease'", Button.class);
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addToBasket, "field 'btn_addToBasket' and method 'handleClicks'");
    target.btn_addToBasket = Utils.castView(view, R.id.btn_addToBasket, "field 'btn_addToBasket'", Button.class);
    view7f09005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicks(p0);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tv_product_qty = Utils.findRequiredViewAsType(source, R.id.tv_product_qty, "field 'tv_product_qty'", TextView.class);
    target.sp_units = Utils.findRequiredViewAsType(source, R.id.sp_units, "field 'sp_units'", Spinner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    AddToBasketDialogFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_increase = null;
    target.btn_decrease = null;
    target.btn_addToBasket = null;
    target.progress = null;
    target.tv_product_qty = null;
    target.sp_units = null;
    target.tvPrice = null;

    // Removing the listeners stops a later click from reaching the fragment through the captured
    // target.
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
  }
}
