/*
 * Connects ProductDetailsActivity to its layout: it looks up each view in the source view, stores
 * it in the activity's field, and sends taps on six views to handleClicks. Each tap listener is a
 * ButterKnife DebouncingOnClickListener, which filters rapid repeat taps. The parent binding runs
 * first, so ParentActivity's views are bound before these. unbind undoes the work in the reverse
 * direction, nulling fields, removing listeners and calling the parent last. A second unbind
 * throws IllegalStateException.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.ProductDetails;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.ParentActivity_ViewBinding;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Extends the parent's binding so one object binds and unbinds both the ParentActivity views and
 * this screen's views.
 */
public class ProductDetailsActivity_ViewBinding extends ParentActivity_ViewBinding {
    /**
     * Non-null while bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private ProductDetailsActivity target;

    /**
     * These six fields keep the clickable views so unbind can remove their listeners after the
     * activity's own fields are nulled.
     */
    private View view7f090066;

    private View view7f090063;

    private View view7f0900fc;

    private View view7f09005d;

    private View view7f0900fb;

    private View view7f090110;

    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
        // Uses the window's decor view as the source, so every lookup searches the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
        // The parent binding must run first, since it binds the fields ParentActivity owns.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is absent from the layout or
        // the view has the wrong type; it does not leave the field null.
        target.rv_product_images = Utils.findRequiredViewAsType(source, R.id.rv_product_images, "field 'rv_product_images'", RecyclerView.class);
        target.rv_comments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rv_comments'", RecyclerView.class);
        target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
        target.tv_product_describtions = Utils.findRequiredViewAsType(source, R.id.tv_product_describtions, "field 'tv_product_describtions'", TextView.class);
        target.tv_rates_num = Utils.findRequiredViewAsType(source, R.id.tv_rates_num, "field 'tv_rates_num'", TextView.class);
        target.rate_bar = Utils.findRequiredViewAsType(source, R.id.rate_bar, "field 'rate_bar'", RatingBar.class);
        target.tv_product_status = Utils.findRequiredViewAsType(source, R.id.tv_product_status, "field 'tv_product_status'", TextView.class);
        target.tv_product_qty = Utils.findRequiredViewAsType(source, R.id.tv_product_qty, "field 'tv_product_qty'", TextView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ScrollingPagerIndicator.class);
        target.li_no_comments = Utils.findRequiredViewAsType(source, R.id.li_no_comments, "field 'li_no_comments'", LinearLayout.class);

        View view;
        // Views that have both a field and a tap handler are found once, cast into the field, and
        // then given a listener from that same lookup.
        view = Utils.findRequiredView(source, R.id.btn_increase, "field 'btn_increase' and method 'handleClicks'");
        target.btn_increase = Utils.castView(view, R.id.btn_increase, "field 'btn_increase'", Button.class);
        view7f090066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view, so handleClicks can switch on its id.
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
        target.li_products = Utils.findRequiredViewAsType(source, R.id.li_products, "field 'li_products'", LinearLayout.class);
        target.rv_productsList = Utils.findRequiredViewAsType(source, R.id.rv_productsList, "field 'rv_productsList'", RecyclerView.class);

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
        target.rvUnits = Utils.findRequiredViewAsType(source, R.id.rvUnits, "field 'rvUnits'", RecyclerView.class);

        // btn_addToBasket, iv_back and li_add_comment have no activity field; they only get a
        // listener that forwards to handleClicks.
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
        ProductDetailsActivity target = this.target;
        // Guards against a second unbind, since target is null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views, so they are not used
        // after unbinding.
        target.rv_product_images = null;
        target.rv_comments = null;
        target.tv_product_name = null;
        target.tv_product_describtions = null;
        target.tv_rates_num = null;
        target.rate_bar = null;
        target.tv_product_status = null;
        target.tv_product_qty = null;
        target.indicator = null;
        target.li_no_comments = null;
        target.btn_increase = null;
        target.btn_decrease = null;
        target.tv_basketProductsCount = null;
        target.lin = null;
        target.li_products = null;
        target.rv_productsList = null;
        target.iv_basket = null;
        target.relative = null;
        target.rvUnits = null;

        // Each saved view loses its listener before its field is cleared, which cuts the
        // listener's link back to target.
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

        // The parent is unbound last, the reverse of the constructor, where super ran first.
        super.unbind();
    }
}
