/*
 * Stand-in for com.google.android.gms.maps.model.MarkerOptions of the Google Maps SDK
 * (play-services-maps), which needs Google Play services and is not served by any registry.
 * Defaults as in the SDK: anchor (0.5, 1), info window anchor (0.5, 0), visible, z-index 0.
 */
package com.google.android.gms.maps.model;

/**
 * Unlike the SDK, no snippet, visible or infoWindowAnchor builder exists here; those fields change
 * only through Marker.
 */
public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1f;
    float infoWindowAnchorU = 0.5f;
    float infoWindowAnchorV = 0f;
    String title;
    String snippet;
    float zIndex;
    boolean visible = true;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng latLng) {
        if (latLng == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = latLng;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor iconDescriptor) {
        this.icon = iconDescriptor;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getInfoWindowAnchorU() {
        return infoWindowAnchorU;
    }

    public float getInfoWindowAnchorV() {
        return infoWindowAnchorV;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Not in the public class; Marker keeps this copy, so later builder calls leave an added
     * marker unchanged.
     */
    MarkerOptions copy() {
        MarkerOptions c = new MarkerOptions();
        c.position = position;
        c.icon = icon;
        c.anchorU = anchorU;
        c.anchorV = anchorV;
        c.infoWindowAnchorU = infoWindowAnchorU;
        c.infoWindowAnchorV = infoWindowAnchorV;
        c.title = title;
        c.snippet = snippet;
        c.zIndex = zIndex;
        c.visible = visible;
        return c;
    }
}
