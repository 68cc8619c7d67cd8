/*
 * Wires the views that HomeFragment declares with @BindView to the inflated layout, and clears
 * them again on unbind. Through its super calls, ParentFragment_ViewBinding handles the views of
 * the parent class.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.github.islamkhsh.CardSliderViewPager;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.ParentFragment_ViewBinding;

public class HomeFragment_ViewBinding extends ParentFragment_ViewBinding {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    // The parent binding runs first, so the inherited views are set before these.
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.rv_new_departments = Utils.findRequiredViewAsType(source, R.id.rv_new_departments, "field 'rv_new_departments'", RecyclerView.class);
    target.rv_departments = Utils.findRequiredViewAsType(source, R.id.rv_departments, "field 'rv_departments'", RecyclerView.class);
    target.cardSliderOffers = Utils.findRequiredViewAsType(source, R.id.cardSliderOffers, "field 'cardSliderOffers'", CardSliderViewPager.class);
    target.cardSliderMainBanner = Utils.findRequiredViewAsType(source, R.id.cardSliderMainBanner, "field 'cardSliderMainBanner'", CardSliderViewPager.class);
    target.rvOffers = Utils.findRequiredViewAsType(source, R.id.rvOffers, "field 'rvOffers'", RecyclerView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.ivBannerImage = Utils.findRequiredViewAsType(source, R.id.ivBannerImage, "field 'ivBannerImage'", ImageView.class);
    target.crdDiscounts = Utils.findRequiredViewAsType(source, R.id.crdDiscounts, "field 'crdDiscounts'", CardView.class);
    target.crdOffers = Utils.findRequiredViewAsType(source, R.id.crdOffers, "field 'crdOffers'", CardView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views of the destroyed layout.
    target.rv_new_departments = null;
    target.rv_departments = null;
    target.cardSliderOffers = null;
    target.cardSliderMainBanner = null;
    target.rvOffers = null;
    target.lin = null;
    target.ivBannerImage = null;
    target.crdDiscounts = null;
    target.crdOffers = null;

    // The parent's views are cleared last, after this class has released its own.
    super.unbind();
  }
}
