/*
 * ButterKnife binding for OffersMainFragment: after the parent binding runs, it finds the
 * recycler, the linear layout and the action bar in the inflated view and assigns them to the
 * fragment's fields, failing if any is absent. unbind clears these fields, then the parent's.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.OffersPackage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.ParentFragment_ViewBinding;

public class OffersMainFragment_ViewBinding extends ParentFragment_ViewBinding {
  private OffersMainFragment target;

  public OffersMainFragment_ViewBinding(OffersMainFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recOffers = Utils.findRequiredViewAsType(source, R.id.recOffers, "field 'recOffers'", RecyclerView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.actionBar = Utils.findRequiredView(source, R.id.actionBar, "field 'actionBar'");
  }

  @Override
  public void unbind() {
    OffersMainFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recOffers = null;
    target.lin = null;
    target.actionBar = null;

    super.unbind();
  }
}
