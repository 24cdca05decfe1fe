/*
 * Stand-in for com.google.android.gms.maps.UiSettings of the Google Maps SDK (play-services-maps),
 * which needs Google Play services and is not served by any registry. Keeps the flags it is given
 * (SDK defaults: all on).
 */
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean rotateGestures = true;
    private boolean tiltGestures = true;
    private boolean myLocationButton = true;

    UiSettings() {
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGestures;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGestures;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButton;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }
}
