/*
 * Finds the camera, gallery and title views of a bottom sheet in a source view and stores them in
 * the target's fields, then nulls those fields again on unbind.
 */
package com.bravador.alothaimuser.Utils.BottomSheetDialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;

public class CameraGalleryBottomsheet_ViewBinding implements Unbinder {
  private CameraGalleryBottomsheet target;

  public CameraGalleryBottomsheet_ViewBinding(CameraGalleryBottomsheet target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of the wrong type fails here, so the layout must
    // contain all three views.
    target.li_camera = Utils.findRequiredViewAsType(source, R.id.li_camera, "field 'li_camera'", LinearLayout.class);
    target.li_gallery = Utils.findRequiredViewAsType(source, R.id.li_gallery, "field 'li_gallery'", LinearLayout.class);
    target.tv_bottomSheetTitle = Utils.findRequiredViewAsType(source, R.id.tv_bottomSheetTitle, "field 'tv_bottomSheetTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CameraGalleryBottomsheet target = this.target;
    // unbind works once; a second call throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.li_camera = null;
    target.li_gallery = null;
    target.tv_bottomSheetTitle = null;
  }
}
