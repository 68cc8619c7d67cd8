/*
 * Connects a product row's image, name, quantity and price views to the fields of
 * ProductsAdapter.ViewHolder. unbind() sets them back to null and can run only once for each
 * binding.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.OrdersPackage.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bravador.alothaimuser.R;

public class ProductsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductsAdapter.ViewHolder target;

  @UiThread
  public ProductsAdapter$ViewHolder_ViewBinding(ProductsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if productImg1 is missing from source or is not a SimpleDraweeView.
    target.productImg1 = Utils.findRequiredViewAsType(source, R.id.productImg1, "field 'productImg1'", SimpleDraweeView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txtQuantity, "field 'txtQuantity'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind() call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImg1 = null;
    target.productName = null;
    target.txtQuantity = null;
    target.productPrice = null;
  }
}
