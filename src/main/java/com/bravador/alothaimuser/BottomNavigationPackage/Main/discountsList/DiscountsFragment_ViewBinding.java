/*
 * Attaches DiscountsFragment's recycler, search field, search hint and action bar from the
 * inflated layout, after the parent binding has bound its own views. It wires no click handlers.
 * unbind clears those four fields and then defers to the parent, and it throws if called twice.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.discountsList;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.ParentFragment_ViewBinding;

public class DiscountsFragment_ViewBinding extends ParentFragment_ViewBinding {
  private DiscountsFragment target;

  public DiscountsFragment_ViewBinding(DiscountsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rv_departments = Utils.findRequiredViewAsType(source, R.id.rv_departments, "field 'rv_departments'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_searchHint = Utils.findRequiredViewAsType(source, R.id.ll_searchHint, "field 'll_searchHint'", LinearLayout.class);
    // actionBar is kept as a plain View, and the fragment looks up the back button inside it on
    // its own.
    target.actionBar = Utils.findRequiredView(source, R.id.actionBar, "field 'actionBar'");
  }

  @Override
  public void unbind() {
    DiscountsFragment target = this.target;
    // The target reference doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_departments = null;
    target.et_search = null;
    target.ll_searchHint = null;
    target.actionBar = null;

    super.unbind();
  }
}
