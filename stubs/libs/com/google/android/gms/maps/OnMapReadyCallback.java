// Stand-in for Google Maps, which needs Google Play services that the Robolectric phone lacks.
package com.google.android.gms.maps;

/**
 * Stand-in for the Maps library's callback that receives a ready map.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
