/*
 * Binds a ProductsActivity's views to its fields through ButterKnife's Utils lookups, and wires
 * the back and basket icons to the activity's handleActionBarClicks method through debouncing
 * click listeners. The parent binding binds its shared views first. This class then fills in the
 * list, search, header, basket and lin fields. unbind reverses all of it: it clears the fields,
 * detaches both click listeners and then hands off to the parent, and it may run only once.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.Products;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.ParentActivity_ViewBinding;

public class ProductsActivity_ViewBinding extends ParentActivity_ViewBinding {
  private ProductsActivity target;

  private View view7f0900fc;

  private View view7f0900fb;

  /**
   * Uses the window's decor view as the search root, so every required id must be found somewhere
   * in the activity's inflated window.
   */
  public ProductsActivity_ViewBinding(ProductsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductsActivity_ViewBinding(final ProductsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv_productsList = Utils.findRequiredViewAsType(source, R.id.rv_productsList, "field 'rv_productsList'", RecyclerView.class);
    target.edt_productsSearch = Utils.findRequiredViewAsType(source, R.id.edt_productsSearch, "field 'edt_productsSearch'", EditText.class);
    target.ll_searchHint = Utils.findRequiredViewAsType(source, R.id.ll_searchHint, "field 'll_searchHint'", LinearLayout.class);
    target.tv_categoryName = Utils.findRequiredViewAsType(source, R.id.tv_categoryName, "field 'tv_categoryName'", TextView.class);
    target.tv_basketProductsCount = Utils.findRequiredViewAsType(source, R.id.tv_basketProductsCount, "field 'tv_basketProductsCount'", TextView.class);
    // One lookup serves both the iv_basket field and its click handler. The view is kept in
    // view7f0900fc so that unbind can detach the listener later.
    View view = Utils.findRequiredView(source, R.id.iv_basket, "field 'iv_basket' and method 'handleActionBarClicks'");
    target.iv_basket = Utils.castView(view, R.id.iv_basket, "field 'iv_basket'", ImageView.class);
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleActionBarClicks(p0);
      }
    });
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);

    // iv_back has no field on the activity, so view7f0900fb holds the binding's only reference to
    // it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'handleActionBarClicks'");
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleActionBarClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductsActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_productsList = null;
    target.edt_productsSearch = null;
    target.ll_searchHint = null;
    target.tv_categoryName = null;
    target.tv_basketProductsCount = null;
    target.iv_basket = null;
    target.lin = null;

    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;

    // Parent cleanup runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
