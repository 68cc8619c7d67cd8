/*
 * Binds the image and text views of one HomeOffersCardSliderAdapter card from its item layout, and
 * clears them on unbind, which may run only once.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;

public class HomeOffersCardSliderAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HomeOffersCardSliderAdapter.ItemViewHolder target;

  public HomeOffersCardSliderAdapter$ItemViewHolder_ViewBinding(
      HomeOffersCardSliderAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Both views are required, so a missing id or a wrong view type throws while the view holder
    // is being built.
    target.ivCardSliderImage = Utils.findRequiredViewAsType(source, R.id.ivCardSliderImage, "field 'ivCardSliderImage'", ImageView.class);
    target.tvBannerText = Utils.findRequiredViewAsType(source, R.id.tvBannerText, "field 'tvBannerText'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeOffersCardSliderAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCardSliderImage = null;
    target.tvBannerText = null;
  }
}
