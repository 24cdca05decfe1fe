/*
 * Stand-in for com.google.android.gms.maps.model.Polyline of the Google Maps SDK
 * (play-services-maps), which needs Google Play services and is not served by any registry.
 * A polyline added to the stand-in GoogleMap; it keeps a copy of its options and tells the map of
 * changes and removal.
 */
package com.google.android.gms.maps.model;

public final class Polyline {
    private final PolylineOptions state;
    private final ShapeHost host;
    private boolean removed;

    /** Made by GoogleMap.addPolyline. */
    public Polyline(PolylineOptions options, ShapeHost host) {
        this.state = options.copy();
        this.host = host;
        host.shapeAdded(this, state);
    }

    public boolean isVisible() {
        return state.visible;
    }

    public void setVisible(boolean visible) {
        state.visible = visible;
        if (!removed) host.shapeChanged(this);
    }

    public void remove() {
        if (removed) return;
        removed = true;
        host.shapeRemoved(this);
    }
}
