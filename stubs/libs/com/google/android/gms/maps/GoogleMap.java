// Stand-in for Google Maps, which needs Google Play services that the Robolectric phone lacks.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Maps library's map (Google Play services are not on the Robolectric phone):
 * it keeps the camera, the zoom limit, the markers and the tap listener; MapView turns taps into
 * points around the camera.
 */
public class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public static class UiSettings {
        boolean myLocationButtonEnabled;

        public void setMyLocationButtonEnabled(boolean enabled) {
            myLocationButtonEnabled = enabled;
        }
    }

    LatLng cameraTarget = new LatLng(0, 0);
    float zoom = 2;
    float maxZoom = 21;
    boolean myLocationEnabled;
    final List<MarkerOptions> markers = new ArrayList<>();
    final UiSettings uiSettings = new UiSettings();
    OnMapClickListener clickListener;

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMaxZoomPreference(float maxZoom) {
        this.maxZoom = maxZoom;
        zoom = Math.min(zoom, maxZoom);
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        zoom = Math.min(update.zoom, maxZoom);
    }

    public void clear() {
        markers.clear();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }
}
