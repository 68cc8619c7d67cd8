/*
 * ButterKnife binding for CartOrderNotesActivity: it looks up every annotated view by id, assigns
 * it to the activity's fields, and wires the finish and back buttons to their methods. unbind
 * reverses this by clearing the fields and click listeners, and may run only once.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartOrderNotes;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.ParentActivity_ViewBinding;

public class CartOrderNotesActivity_ViewBinding extends ParentActivity_ViewBinding {
  private CartOrderNotesActivity target;

  /**
   * Kept so unbind can detach the listener from the finish-order button.
   */
  private View view7f090065;

  private View view7f0900fb;

  public CartOrderNotesActivity_ViewBinding(CartOrderNotesActivity target) {
    // Binds against the window's decor view, so views are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CartOrderNotesActivity_ViewBinding(final CartOrderNotesActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type, naming
    // the field in the message.
    target.edt_clientName = Utils.findRequiredViewAsType(source, R.id.edt_clientName, "field 'edt_clientName'", EditText.class);
    target.edt_phoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phoneNumber, "field 'edt_phoneNumber'", EditText.class);
    target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", EditText.class);
    target.sp_deliver_time = Utils.findRequiredViewAsType(source, R.id.sp_deliver_time, "field 'sp_deliver_time'", Spinner.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_userLocation, "field 'mMapView'", MapView.class);
    target.sp_area = Utils.findRequiredViewAsType(source, R.id.sp_area, "field 'sp_area'", Spinner.class);
    target.sp_cities = Utils.findRequiredViewAsType(source, R.id.sp_cities, "field 'sp_cities'", Spinner.class);
    target.sp_region = Utils.findRequiredViewAsType(source, R.id.sp_region, "field 'sp_region'", Spinner.class);
    target.etAreaDetails = Utils.findRequiredViewAsType(source, R.id.etAreaDetails, "field 'etAreaDetails'", EditText.class);
    view7f090065 = Utils.findRequiredView(source, R.id.btn_finishOrder, "method 'finishOrder'");
    // DebouncingOnClickListener drops repeated clicks that come in quickly, so a double tap sends
    // one checkCity request.
    view7f090065.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishOrder();
      }
    });
    view7f0900fb = Utils.findRequiredView(source, R.id.iv_back, "method 'handleBackClick'");
    view7f0900fb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    CartOrderNotesActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_clientName = null;
    target.edt_phoneNumber = null;
    target.edt_address = null;
    target.sp_deliver_time = null;
    target.mMapView = null;
    target.sp_area = null;
    target.sp_cities = null;
    target.sp_region = null;
    target.etAreaDetails = null;

    // Listeners are removed so the views no longer keep a reference to the activity.
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;

    super.unbind();
  }
}
