/*
 * Stand-in for com.google.android.gms.maps.OnMapsSdkInitializedCallback of the Google Maps SDK
 * (play-services-maps), which needs Google Play services and is not served by any registry.
 */
package com.google.android.gms.maps;

public interface OnMapsSdkInitializedCallback {
    void onMapsSdkInitialized(MapsInitializer.Renderer renderer);
}
