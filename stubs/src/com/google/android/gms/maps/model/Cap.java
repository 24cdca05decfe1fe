/*
 * Stand-in for com.google.android.gms.maps.model.Cap of the Google Maps SDK (play-services-maps),
 * which needs Google Play services and is not served by any registry. The end style of a polyline.
 */
package com.google.android.gms.maps.model;

public class Cap {
    Cap() {
    }
}
