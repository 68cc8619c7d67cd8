/*
 * Connects OfferDetailsActivity's annotated view fields to views found under a root view. It sends
 * clicks from six views to handleClicks. The one-argument constructor uses the activity window's
 * decor view as the root, so the content view must already be set. Views that get a listener are
 * also kept in fields so unbind can detach those listeners. unbind clears every field and then
 * calls the parent's unbind, and a second call throws.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.OfferDetails;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.ParentActivity_ViewBinding;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class OfferDetailsActivity_ViewBinding extends ParentActivity_ViewBinding {
  /**
   * Holds the activity until unbind. Null means the bindings are already cleared, which is what
   * unbind checks.
   */
  private OfferDetailsActivity target;

  /**
   * These six fields keep the clicked views, as named here, only so that unbind can remove their
   * listeners later.
   */
  private View view7f090066;

  private View view7f090063;

  private View view7f0900fc;

  private View view7f09005d;

  private View view7f0900fb;

  private View view7f090110;

  @UiThread
  public OfferDetailsActivity_ViewBinding(OfferDetailsActivity target) {
    // The decor view covers the whole window, so any view in the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferDetailsActivity_ViewBinding(final OfferDetailsActivity target, View source) {
    // The parent binding runs first and binds the fields declared in ParentActivity before this
    // class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // If the id is missing from the layout or has another view type, this fails with an error
    // naming the field, so a layout change cannot silently leave a field null.
    target.rv_product_images = Utils.findRequiredViewAsType(source, R.id.rv_product_images, "field 'rv_product_images'", RecyclerView.class);
    target.rv_comments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rv_comments'", RecyclerView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_describtions = Utils.findRequiredViewAsType(source, R.id.tv_product_describtions, "field 'tv_product_describtions'", TextView.class);
    target.tv_rates_num = Utils.findRequiredViewAsType(source, R.id.tv_rates_num, "field 'tv_rates_num'", TextView.class);
    target.rate_bar = Utils.findRequiredViewAsType(source, R.id.rate_bar, "field 'rate_bar'", RatingBar.class);
    target.tv_product_status = Utils.findRequiredViewAsType(source, R.id.tv_product_status, "field 'tv_product_status'", TextView.class);
    target.tv_product_qty = Utils.findRequiredViewAsType(source, R.id.tv_product_qty, "field 'tv_product_qty'", TextView.class);
    target.tv_before_sale = Utils.findRequiredViewAsType(source, R.id.tv_before_sale, "field 'tv_before_sale'", TextView.class);
    target.tv_after_sale = Utils.findRequiredViewAsType(source, R.id.tv_after_sale, "field 'tv_after_sale'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ScrollingPagerIndicator.class);
    target.li_no_comments = Utils.findRequiredViewAsType(source, R.id.li_no_comments, "field 'li_no_comments'", LinearLayout.class);
    // For a view that is both a field and a click target, it is looked up once, cast for the
    // field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_increase, "field 'btn_increase' and method 'handleClicks'");
    target.btn_increase = Utils.castView(view, R.id.btn_increase, "field 'btn_increase'", Button.class);
    view7f090066 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run
    // handleClicks twice.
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
    target.tv_basketProductsCount = Utils.findRequiredViewAsType(source, R.id.tv_basketProductsCount, "field 'tv_basketProductsCount'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_basket, "field 'iv_basket' and method 'handleClicks'");
    target.iv_basket = Utils.castView(view, R.id.iv_basket, "field 'iv_basket'", ImageView.class);
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicks(p0);
      }
    });
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", LinearLayout.class);
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rvProducts, "field 'rvProducts'", RecyclerView.class);
    // btn_addToBasket, iv_back and li_add_comment have no field in the activity, so they are only
    // looked up to attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_addToBasket, "method 'handleClicks'");
    view7f09005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'handleClicks'");
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_add_comment, "method 'handleClicks'");
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfferDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise run on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later unbind fails at the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbind.
    target.rv_product_images = null;
    target.rv_comments = null;
    target.tv_product_name = null;
    target.tv_product_describtions = null;
    target.tv_rates_num = null;
    target.rate_bar = null;
    target.tv_product_status = null;
    target.tv_product_qty = null;
    target.tv_before_sale = null;
    target.tv_after_sale = null;
    target.indicator = null;
    target.li_no_comments = null;
    target.btn_increase = null;
    target.btn_decrease = null;
    target.tv_basketProductsCount = null;
    target.lin = null;
    target.iv_basket = null;
    target.relative = null;
    target.rvProducts = null;

    // The listeners capture target, so removing them stops the views from holding the activity
    // through those anonymous classes.
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;

    // The parent's unbind runs last, clearing ParentActivity's fields after this class's own.
    super.unbind();
  }
}
