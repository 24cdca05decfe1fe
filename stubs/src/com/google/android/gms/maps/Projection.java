/*
 * Stand-in for com.google.android.gms.maps.Projection of the Google Maps SDK (play-services-maps),
 * which needs Google Play services and is not served by any registry. A snapshot of the camera
 * and the map view's size: screen pixels and coordinates are converted with the Web Mercator
 * projection the SDK uses (256 dp wide world at zoom 0), the camera target sitting at the centre
 * of the area left inside the map padding.
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final double worldSize;
    private final double targetX;
    private final double targetY;
    private final float centerX;
    private final float centerY;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height, float density, int[] padding) {
        this.worldSize = worldSize(camera.zoom, density);
        this.targetX = mercatorX(camera.target.longitude);
        this.targetY = mercatorY(camera.target.latitude);
        this.width = width;
        this.height = height;
        this.centerX = padding[0] + (width - padding[0] - padding[2]) / 2f;
        this.centerY = padding[1] + (height - padding[1] - padding[3]) / 2f;
    }

    public Point toScreenLocation(LatLng location) {
        double dx = wrap(mercatorX(location.longitude) - targetX);
        double dy = mercatorY(location.latitude) - targetY;
        return new Point((int) Math.round(centerX + dx * worldSize), (int) Math.round(centerY + dy * worldSize));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = targetX + (point.x - centerX) / worldSize;
        double y = Math.max(0.0, Math.min(1.0, targetY + (point.y - centerY) / worldSize));
        return new LatLng(latitude(y), longitude(x - Math.floor(x)));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(farLeft).include(farRight).include(nearLeft).include(nearRight).build();
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }

    /** Pixels per world width at this zoom. */
    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2.0, zoom);
    }

    /** Longitude to 0..1 across the world. */
    static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude to 0 (north edge) .. 1 (south edge). */
    static double mercatorY(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360.0 - 180.0;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    /** The shorter way round, as a fraction of the world width. */
    static double wrap(double dx) {
        if (dx > 0.5) return dx - 1;
        if (dx < -0.5) return dx + 1;
        return dx;
    }
}
