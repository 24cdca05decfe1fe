/*
 * Stand-in for com.google.android.gms.maps.model.Polygon of the Google Maps SDK
 * (play-services-maps), which needs Google Play services and is not served by any registry.
 * A polygon added to the stand-in GoogleMap; it keeps a copy of its options and tells the map of
 * changes and removal.
 */
package com.google.android.gms.maps.model;

public final class Polygon {
    private final PolygonOptions state;
    private final ShapeHost host;
    private boolean removed;

    /** Made by GoogleMap.addPolygon. */
    public Polygon(PolygonOptions options, ShapeHost host) {
        this.state = options.copy();
        this.host = host;
        host.shapeAdded(this, state);
    }

    public int getStrokeColor() {
        return state.strokeColor;
    }

    public void setStrokeColor(int color) {
        state.strokeColor = color;
        changed();
    }

    public int getFillColor() {
        return state.fillColor;
    }

    public void setFillColor(int color) {
        state.fillColor = color;
        changed();
    }

    public boolean isVisible() {
        return state.visible;
    }

    public void setVisible(boolean visible) {
        state.visible = visible;
        changed();
    }

    public void remove() {
        if (removed) return;
        removed = true;
        host.shapeRemoved(this);
    }

    private void changed() {
        if (!removed) host.shapeChanged(this);
    }
}
