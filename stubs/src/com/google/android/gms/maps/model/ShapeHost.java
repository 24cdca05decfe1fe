/*
 * Part of the stand-in for the Google Maps SDK (play-services-maps), which needs Google Play
 * services and is not served by any registry. Not a class of the real SDK: it is the wiring
 * through which markers and shapes, built from their options, register with the stand-in
 * GoogleMap that keeps them and hear back when they change (the real SDK uses internal delegates
 * here).
 */
package com.google.android.gms.maps.model;

public interface ShapeHost {
    /** A shape was created; state is the copy of its options that the shape keeps up to date. */
    void shapeAdded(Object shape, Object state);

    void shapeRemoved(Object shape);

    /** Something drawn changed. */
    void shapeChanged(Object shape);

    void infoWindow(Marker marker, boolean show);
}
