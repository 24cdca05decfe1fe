/*
 * Stand-in for com.google.android.gms.maps.model.RoundCap of the Google Maps SDK
 * (play-services-maps), which needs Google Play services and is not served by any registry.
 * A round polyline end.
 */
package com.google.android.gms.maps.model;

public final class RoundCap extends Cap {
    public RoundCap() {
    }

    @Override
    public String toString() {
        return "[RoundCap]";
    }
}
