/*
 * Connects one order row's views to the fields of OrdersAdapter.ViewHolder and clears them again.
 * The constructor finds each view by its id inside the row view and stores it in the holder, which
 * gives the holder usable views before it is bound. unbind() reverses that by setting every field
 * to null and may only run once for each binding.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.OrdersPackage.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;

public class OrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; set to null by unbind(), which is how a second unbind() is
   * detected.
   */
  private OrdersAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. source is the inflated row (OrdersAdapter passes its item view),
   * and every id below must exist inside it.
   */
  @UiThread
  public OrdersAdapter$ViewHolder_ViewBinding(OrdersAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name goes into that error message.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.cdImage1 = Utils.findRequiredViewAsType(source, R.id.cd_image1, "field 'cdImage1'", CardView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.cdImage2 = Utils.findRequiredViewAsType(source, R.id.cd_image2, "field 'cdImage2'", CardView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.cdImage3 = Utils.findRequiredViewAsType(source, R.id.cd_image3, "field 'cdImage3'", CardView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.cdImage4 = Utils.findRequiredViewAsType(source, R.id.cd_image4, "field 'cdImage4'", CardView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.orderDate, "field 'orderDate'", TextView.class);
    target.productsNumber = Utils.findRequiredViewAsType(source, R.id.productsNumber, "field 'productsNumber'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
    target.productStatus = Utils.findRequiredViewAsType(source, R.id.productStatus, "field 'productStatus'", TextView.class);
    target.imageContainer2 = Utils.findRequiredViewAsType(source, R.id.imageContainer2, "field 'imageContainer2'", LinearLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersAdapter.ViewHolder target = this.target;
    // A second call fails here rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // holder even while the clearing runs.
    this.target = null;

    target.image1 = null;
    target.cdImage1 = null;
    target.image2 = null;
    target.cdImage2 = null;
    target.image3 = null;
    target.cdImage3 = null;
    target.image4 = null;
    target.cdImage4 = null;
    target.orderDate = null;
    target.productsNumber = null;
    target.orderPrice = null;
    target.productStatus = null;
    target.imageContainer2 = null;
    target.linear = null;
  }
}
