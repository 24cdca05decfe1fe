/*
 * Stand-in for com.google.android.gms.maps.model.MapStyleOptions of the Google Maps SDK
 * (play-services-maps), which needs Google Play services and is not served by any registry.
 * Carries the JSON style given to GoogleMap.setMapStyle.
 */
package com.google.android.gms.maps.model;

public final class MapStyleOptions {
    private final String json;

    public MapStyleOptions(String json) {
        if (json == null) throw new NullPointerException("json must not be null");
        this.json = json;
    }

    /** The style JSON; read by the stand-in map to check it parses. */
    public String json() {
        return json;
    }
}
