/*
 * Stand-in for com.google.android.gms.maps.model.Marker of the Google Maps SDK
 * (play-services-maps), which needs Google Play services and is not served by any registry.
 * A marker added to the stand-in GoogleMap: it keeps its own copy of the options it was made
 * from, its tag, and tells the map when it changes, shows or hides its info window, or is removed.
 */
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions state;
    private final ShapeHost host;
    private Object tag;
    private boolean removed;

    /** Made by GoogleMap.addMarker. */
    public Marker(MarkerOptions options, ShapeHost host) {
        if (options.position == null) throw new IllegalArgumentException("no position in marker options");
        this.state = options.copy();
        this.host = host;
        host.shapeAdded(this, state);
    }

    public LatLng getPosition() {
        return state.position;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public String getSnippet() {
        return state.snippet;
    }

    public void setSnippet(String snippet) {
        state.snippet = snippet;
        changed();
    }

    public boolean isVisible() {
        return state.visible;
    }

    public void setVisible(boolean visible) {
        state.visible = visible;
        if (!visible) host.infoWindow(this, false);
        changed();
    }

    public void setInfoWindowAnchor(float anchorU, float anchorV) {
        state.infoWindowAnchorU = anchorU;
        state.infoWindowAnchorV = anchorV;
        changed();
    }

    public void showInfoWindow() {
        if (!removed && state.visible) host.infoWindow(this, true);
    }

    public void hideInfoWindow() {
        if (!removed) host.infoWindow(this, false);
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
