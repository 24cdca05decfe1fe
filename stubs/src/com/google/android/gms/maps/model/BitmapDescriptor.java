/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptor of the Google Maps SDK
 * (play-services-maps), which needs Google Play services and is not served by any registry.
 * Holds the bitmap of a marker's image.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The image to draw. Used by the stand-in map. */
    public Bitmap bitmap() {
        return bitmap;
    }
}
