/*
 * A bottom sheet that forwards a tap on the camera row or the gallery row to the listener given at
 * construction. The views are bound in onCreateView before the click handlers are set, because the
 * bound fields stay null until then.
 */
package com.bravador.alothaimuser.Utils.BottomSheetDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravador.alothaimuser.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Bottom sheet that offers the camera or the gallery for a picture; the caller dismisses it after
 * handling the choice.
 */
public class CameraGalleryBottomsheet extends BottomSheetDialogFragment {

    public interface CameraGalleryInterface {
        void OnCameraClick();

        void OnGalleryClick();
    }

    @BindView(R.id.li_camera)
    LinearLayout li_camera;
    @BindView(R.id.li_gallery)
    LinearLayout li_gallery;
    @BindView(R.id.tv_bottomSheetTitle)
    TextView tv_bottomSheetTitle;

    private CameraGalleryInterface listener;

    /**
     * A public empty constructor is needed when the system recreates the fragment; an instance
     * made this way has a null listener, and a tap then throws NullPointerException.
     */
    public CameraGalleryBottomsheet() {
    }

    public CameraGalleryBottomsheet(CameraGalleryInterface listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment.
        View view = inflater.inflate(R.layout.bottom_sheet_camera_gallery, container, false);
        ButterKnife.bind(this, view);
        li_camera.setOnClickListener(v -> listener.OnCameraClick());
        li_gallery.setOnClickListener(v -> listener.OnGalleryClick());
        return view;
    }
}
