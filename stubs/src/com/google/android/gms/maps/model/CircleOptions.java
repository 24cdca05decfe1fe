/*
 * Stand-in for com.google.android.gms.maps.model.CircleOptions of the Google Maps SDK
 * (play-services-maps), which needs Google Play services and is not served by any registry.
 * Defaults as in the SDK: black 10 px stroke, transparent fill, visible.
 */
package com.google.android.gms.maps.model;

public final class CircleOptions {
    LatLng center;
    double radius;
    int strokeColor = 0xff000000;
    int fillColor = 0;
    float strokeWidth = 10f;
    boolean visible = true;

    public CircleOptions() {
    }

    public CircleOptions center(LatLng center) {
        if (center == null) throw new NullPointerException("center must not be null.");
        this.center = center;
        return this;
    }

    /** Radius in meters. */
    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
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

    CircleOptions copy() {
        CircleOptions c = new CircleOptions();
        c.center = center;
        c.radius = radius;
        c.strokeColor = strokeColor;
        c.fillColor = fillColor;
        c.strokeWidth = strokeWidth;
        c.visible = visible;
        return c;
    }
}
