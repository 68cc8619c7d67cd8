/*
 * Looks up the order-confirmation screen's views in a source view hierarchy with ButterKnife's
 * Utils, stores them in the activity's fields, and wires click listeners that forward to the
 * activity's handlers. Four clicked views are also kept in this object so unbind can detach their
 * listeners. Unbind clears every field and may run only once; a second call throws
 * IllegalStateException. The parent binding is built first and unbound last.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartOrderConfirmation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.ParentActivity_ViewBinding;

public class CartOrderConfirmationActivity_ViewBinding extends ParentActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CartOrderConfirmationActivity target;

  /**
   * This and the next three fields are held only so unbind can remove the listeners it attached.
   */
  private View discountClickView;

  private View orderClickView;

  private View transformationClickView;

  private View backClickView;

  public CartOrderConfirmationActivity_ViewBinding(CartOrderConfirmationActivity target) {
    // The decor view spans the whole window, so every id below can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public CartOrderConfirmationActivity_ViewBinding(final CartOrderConfirmationActivity target,
      View source) {
    // The parent binds its own views before this class binds the screen-specific ones.
    super(target, source);

    this.target = target;

    View view;
    target.rv_cartList = Utils.findRequiredViewAsType(source, R.id.rv_cartList, "field 'rv_cartList'", RecyclerView.class);
    target.edt_coupon = Utils.findRequiredViewAsType(source, R.id.edt_coupon, "field 'edt_coupon'", EditText.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.btn_confirmDiscount, "field 'btn_confirmDiscount' and method 'handleOrderClicks'");
    target.btn_confirmDiscount = Utils.castView(view, R.id.btn_confirmDiscount, "field 'btn_confirmDiscount'", Button.class);
    discountClickView = view;
    // Both confirm buttons call the same handler, which receives the clicked view to tell them
    // apart; the debouncing listener suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOrderClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirmOrder, "field 'btn_confirmOrder' and method 'handleOrderClicks'");
    target.btn_confirmOrder = Utils.castView(view, R.id.btn_confirmOrder, "field 'btn_confirmOrder'", Button.class);
    orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOrderClicks(p0);
      }
    });
    target.tv_deliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_deliveryPrice, "field 'tv_deliveryPrice'", TextView.class);
    target.tv_productsPrice = Utils.findRequiredViewAsType(source, R.id.tv_productsPrice, "field 'tv_productsPrice'", TextView.class);
    target.tv_totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tv_totalPrice'", TextView.class);
    target.ll_couponSection = Utils.findRequiredViewAsType(source, R.id.ll_couponSection, "field 'll_couponSection'", LinearLayout.class);
    target.rdGroupPaymentsType = Utils.findRequiredViewAsType(source, R.id.rdGroupPaymentsType, "field 'rdGroupPaymentsType'", RadioGroup.class);
    target.liTransformation = Utils.findRequiredViewAsType(source, R.id.liTransformation, "field 'liTransformation'", LinearLayout.class);
    // Tapping this image calls uploadTransformationImage without passing the clicked view.
    view = Utils.findRequiredView(source, R.id.ivTransformation, "field 'ivTransformation' and method 'uploadTransformationImage'");
    target.ivTransformation = Utils.castView(view, R.id.ivTransformation, "field 'ivTransformation'", ImageView.class);
    transformationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadTransformationImage();
      }
    });
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.ivBank, "field 'ivBank'", ImageView.class);
    // The back icon has no activity field; it is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'handleBackClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    CartOrderConfirmationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_cartList = null;
    target.edt_coupon = null;
    target.btn_confirmDiscount = null;
    target.btn_confirmOrder = null;
    target.tv_deliveryPrice = null;
    target.tv_productsPrice = null;
    target.tv_totalPrice = null;
    target.ll_couponSection = null;
    target.rdGroupPaymentsType = null;
    target.liTransformation = null;
    target.ivTransformation = null;
    target.ivBank = null;

    // Clearing the listeners drops the anonymous callbacks, each of which references the activity.
    discountClickView.setOnClickListener(null);
    discountClickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
    transformationClickView.setOnClickListener(null);
    transformationClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;

    // The parent is released last, mirroring the constructor's order.
    super.unbind();
  }
}
