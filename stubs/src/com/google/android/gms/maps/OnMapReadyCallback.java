/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback of the Google Maps SDK
 * (play-services-maps), which needs Google Play services and is not served by any registry.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
