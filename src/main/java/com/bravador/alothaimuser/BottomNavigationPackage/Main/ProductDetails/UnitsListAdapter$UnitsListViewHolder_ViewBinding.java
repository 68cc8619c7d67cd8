/*
 * Connects the unit row holder's three text fields to their views by id and nulls them on unbind.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.ProductDetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;

public class UnitsListAdapter$UnitsListViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws IllegalStateException.
   */
  private UnitsListAdapter.UnitsListViewHolder target;

  @UiThread
  public UnitsListAdapter$UnitsListViewHolder_ViewBinding(UnitsListAdapter.UnitsListViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a mismatched view type fails here with an error naming the quoted field.
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tvUnitName, "field 'tvUnitName'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvUnitPrice, "field 'tvUnitPrice'", TextView.class);
    target.tvUnitAfterDiscount = Utils.findRequiredViewAsType(source, R.id.tvUnitAfterDiscount, "field 'tvUnitAfterDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitsListAdapter.UnitsListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnitName = null;
    target.tvUnitPrice = null;
    target.tvUnitAfterDiscount = null;
  }
}
