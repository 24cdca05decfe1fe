/*
 * Stand-in for com.google.android.gms.maps.model.PolygonOptions of the Google Maps SDK
 * (play-services-maps), which needs Google Play services and is not served by any registry.
 * Defaults as in the SDK: black 10 px stroke, transparent fill, visible.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();
    int strokeColor = 0xff000000;
    int fillColor = 0;
    float strokeWidth = 10f;
    boolean visible = true;

    public PolygonOptions() {
    }

    public PolygonOptions addAll(Iterable<LatLng> points) {
        for (LatLng p : points) this.points.add(p);
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public PolygonOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public boolean isVisible() {
        return visible;
    }

    PolygonOptions copy() {
        PolygonOptions c = new PolygonOptions();
        c.points.addAll(points);
        c.strokeColor = strokeColor;
        c.fillColor = fillColor;
        c.strokeWidth = strokeWidth;
        c.visible = visible;
        return c;
    }
}
