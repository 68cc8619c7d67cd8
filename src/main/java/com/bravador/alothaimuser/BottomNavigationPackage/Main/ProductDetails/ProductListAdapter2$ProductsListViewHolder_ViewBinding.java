/*
 * Connects each of ProductsListViewHolder's twelve view fields to the view with the matching id
 * inside the row, and nulls them all again on unbind.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.ProductDetails;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;

public class ProductListAdapter2$ProductsListViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private ProductListAdapter2.ProductsListViewHolder target;

  @UiThread
  public ProductListAdapter2$ProductsListViewHolder_ViewBinding(
      ProductListAdapter2.ProductsListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent from
    // the row or the view has another type, so layout and fields must stay in step.
    target.iv_productImage = Utils.findRequiredViewAsType(source, R.id.iv_productImage, "field 'iv_productImage'", ImageView.class);
    target.tv_ProductName = Utils.findRequiredViewAsType(source, R.id.tv_ProductName, "field 'tv_ProductName'", TextView.class);
    target.tv_ratingCount = Utils.findRequiredViewAsType(source, R.id.tv_ratingCount, "field 'tv_ratingCount'", TextView.class);
    target.tv_oldPrice = Utils.findRequiredViewAsType(source, R.id.tv_oldPrice, "field 'tv_oldPrice'", TextView.class);
    target.tv_newPrice = Utils.findRequiredViewAsType(source, R.id.tv_newPrice, "field 'tv_newPrice'", TextView.class);
    target.rb_productRate = Utils.findRequiredViewAsType(source, R.id.rb_productRate, "field 'rb_productRate'", RatingBar.class);
    target.btn_addToBasket = Utils.findRequiredViewAsType(source, R.id.btn_addToBasket, "field 'btn_addToBasket'", Button.class);
    target.ll_addToBasketSection = Utils.findRequiredViewAsType(source, R.id.ll_addToBasketSection, "field 'll_addToBasketSection'", LinearLayout.class);
    target.btn_increaseQuantity = Utils.findRequiredViewAsType(source, R.id.btn_increaseQuantity, "field 'btn_increaseQuantity'", Button.class);
    target.btn_decreaseQuantity = Utils.findRequiredViewAsType(source, R.id.btn_decreaseQuantity, "field 'btn_decreaseQuantity'", Button.class);
    target.tv_product_qty = Utils.findRequiredViewAsType(source, R.id.tv_product_qty, "field 'tv_product_qty'", TextView.class);
    target.tv_productUnit = Utils.findRequiredViewAsType(source, R.id.tv_productUnit, "field 'tv_productUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListAdapter2.ProductsListViewHolder target = this.target;
    // unbind works once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so this binding no longer
    // points at the holder.
    this.target = null;

    // Nulling every field releases the holder's references to the row's views once unbound.
    target.iv_productImage = null;
    target.tv_ProductName = null;
    target.tv_ratingCount = null;
    target.tv_oldPrice = null;
    target.tv_newPrice = null;
    target.rb_productRate = null;
    target.btn_addToBasket = null;
    target.ll_addToBasketSection = null;
    target.btn_increaseQuantity = null;
    target.btn_decreaseQuantity = null;
    target.tv_product_qty = null;
    target.tv_productUnit = null;
  }
}
