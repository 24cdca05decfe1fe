/*
 * Stand-in for com.google.android.gms.maps.model.PolylineOptions of the Google Maps SDK
 * (play-services-maps), which needs Google Play services and is not served by any registry.
 * Defaults as in the SDK: black, 10 px wide, butt caps, visible.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color = 0xff000000;
    float width = 10f;
    float zIndex;
    Cap startCap;
    boolean visible = true;

    public PolylineOptions() {
    }

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng p : points) this.points.add(p);
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    /** Width in screen pixels. */
    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolylineOptions startCap(Cap cap) {
        if (cap == null) throw new NullPointerException("startCap must not be null");
        this.startCap = cap;
        return this;
    }

    /** The stand-in map draws both ends with the start cap, so only the check is done here. */
    public PolylineOptions endCap(Cap cap) {
        if (cap == null) throw new NullPointerException("endCap must not be null");
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public float getZIndex() {
        return zIndex;
    }

    public Cap getStartCap() {
        return startCap;
    }

    public boolean isVisible() {
        return visible;
    }

    PolylineOptions copy() {
        PolylineOptions c = new PolylineOptions();
        c.points.addAll(points);
        c.color = color;
        c.width = width;
        c.zIndex = zIndex;
        c.startCap = startCap;
        c.visible = visible;
        return c;
    }
}
