// Stand-in for Google Maps, which needs Google Play services that the Robolectric phone lacks.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the Maps library's view (Google Play services are not on the Robolectric phone):
 * a plain view that takes the lifecycle calls its activity forwards, hands its map out on the main
 * thread, and turns a tap into the point under it, around the camera, for the map's tap listener.
 */
public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && map.clickListener != null) {
            // Web Mercator near the camera: 256 pixels span the world at zoom 0.
            double degreesPerPixel = 360.0 / (256 * Math.pow(2, map.zoom))
                    / getResources().getDisplayMetrics().density;
            double lng = map.cameraTarget.longitude + (event.getX() - getWidth() / 2f) * degreesPerPixel;
            double lat = map.cameraTarget.latitude - (event.getY() - getHeight() / 2f) * degreesPerPixel
                    * Math.cos(Math.toRadians(map.cameraTarget.latitude));
            map.clickListener.onMapClick(new LatLng(lat, lng));
        }
        return super.onTouchEvent(event);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
