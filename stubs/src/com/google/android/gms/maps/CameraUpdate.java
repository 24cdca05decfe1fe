/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate of the Google Maps SDK
 * (play-services-maps), which needs Google Play services and is not served by any registry.
 * A pending camera change, worked out against the map it is applied to.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Step {
        CameraPosition next(GoogleMap map);
    }

    final Step step;

    CameraUpdate(Step step) {
        this.step = step;
    }
}
