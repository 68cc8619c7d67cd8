/*
 * Binds the recOrders list and four status TextViews into OrdersFragment. Each of the four labels
 * also gets a debounced click listener that calls the fragment's onViewClicked with the tapped
 * view. Every listened view is kept in a private field so that unbind can detach its listener
 * after the target's fields are nulled. The parent binding is set up first and released last.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.OrdersPackage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.ParentFragment_ViewBinding;

public class OrdersFragment_ViewBinding extends ParentFragment_ViewBinding {
  /**
   * Null after unbind; a repeated unbind is detected this way.
   */
  private OrdersFragment target;

  /**
   * Held only so unbind can remove this listener, since by then the target's own txtCancelled
   * field has already been cleared.
   */
  private View view_txtCancelled;

  private View view_txtFinished;

  private View view_txtOnDelivery;

  private View view_txtPending;

  public OrdersFragment_ViewBinding(final OrdersFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.txtOnDelivery = Utils.findRequiredViewAsType(source, R.id.txtOnDelivery, "field 'txtOnDelivery'", TextView.class);
    target.txtPending = Utils.findRequiredViewAsType(source, R.id.txtPending, "field 'txtPending'", TextView.class);
    target.txtCancelled = Utils.findRequiredViewAsType(source, R.id.txtCancelled, "field 'txtCancelled'", TextView.class);
    target.txtFinished = Utils.findRequiredViewAsType(source, R.id.txtFinished, "field 'txtFinished'", TextView.class);
    target.recOrders = Utils.findRequiredViewAsType(source, R.id.recOrders, "field 'recOrders'", RecyclerView.class);
    // The same id is looked up a second time, as a plain View for the click binding;
    // findRequiredView throws if it is missing.
    view = Utils.findRequiredView(source, R.id.txtCancelled, "method 'onViewClicked'");
    view_txtCancelled = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, so one handler serves all four labels and has to branch on
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtFinished, "method 'onViewClicked'");
    view_txtFinished = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtOnDelivery, "method 'onViewClicked'");
    view_txtOnDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPending, "method 'onViewClicked'");
    view_txtPending = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOnDelivery = null;
    target.txtPending = null;
    target.txtCancelled = null;
    target.txtFinished = null;
    target.recOrders = null;

    // Uses the kept views rather than the target's fields, which are already null at this point.
    view_txtCancelled.setOnClickListener(null);
    view_txtCancelled = null;
    view_txtFinished.setOnClickListener(null);
    view_txtFinished = null;
    view_txtOnDelivery.setOnClickListener(null);
    view_txtOnDelivery = null;
    view_txtPending.setOnClickListener(null);
    view_txtPending = null;

    super.unbind();
  }
}
