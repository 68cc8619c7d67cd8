/*
 * Looks up the rv_departments list, the ll_searchHint row and the et_search field in the
 * fragment's layout and stores them in departmentsFragment's fields. unbind clears them again. The
 * parent binding is set up first in the constructor and released last in unbind, so the parent's
 * views stay bound for as long as these do.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.Departments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.ParentFragment_ViewBinding;

public class departmentsFragment_ViewBinding extends ParentFragment_ViewBinding {
  private departmentsFragment target;

  public departmentsFragment_ViewBinding(final departmentsFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout without any of these three ids fails here.
    target.rv_departments = Utils.findRequiredViewAsType(source, R.id.rv_departments, "field 'rv_departments'", RecyclerView.class);
    target.ll_searchHint = Utils.findRequiredViewAsType(source, R.id.ll_searchHint, "field 'll_searchHint'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    departmentsFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_departments = null;
    target.ll_searchHint = null;
    target.et_search = null;

    super.unbind();
  }
}
