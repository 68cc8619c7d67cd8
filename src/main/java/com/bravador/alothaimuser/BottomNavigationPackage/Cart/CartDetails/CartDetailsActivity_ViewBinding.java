/*
 * Binds CartDetailsActivity's list and total views and its two click handlers, extending the
 * parent activity's binding. The one-argument constructor searches from the window's decor view.
 * Clicks on the finish-order button and the back icon go through DebouncingOnClickListener to
 * finishOrderClick and handleBackClick. unbind clears this class's fields and listeners, then
 * calls super.unbind.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartDetails;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.ParentActivity_ViewBinding;

public class CartDetailsActivity_ViewBinding extends ParentActivity_ViewBinding {
  private CartDetailsActivity target;

  private View view7f090065;

  private View view7f0900fb;

  public CartDetailsActivity_ViewBinding(CartDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CartDetailsActivity_ViewBinding(final CartDetailsActivity target, View source) {
    // The parent binding runs first, before this class's own fields are bound.
    super(target, source);

    this.target = target;

    View view;
    target.rv_cartProductList = Utils.findRequiredViewAsType(source, R.id.rv_cartProductList, "field 'rv_cartProductList'", RecyclerView.class);
    target.tv_totalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tv_totalCount'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tv_totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_finishOrder, "method 'finishOrderClick'");
    view7f090065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'handleBackClick'");
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    CartDetailsActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_cartProductList = null;
    target.tv_totalCount = null;
    target.tv_discount = null;
    target.tv_totalPrice = null;

    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;

    // The parent's bindings are released last, after this class's own.
    super.unbind();
  }
}
