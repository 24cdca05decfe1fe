/*
 * Stand-in for com.google.android.gms.maps.MapsInitializer of the Google Maps SDK
 * (play-services-maps), which needs Google Play services and is not served by any registry.
 * There is no renderer to load here: initialize reports success and answers the callback on the
 * main looper with the renderer that was asked for (LATEST when none was).
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MapsInitializer {
    /** ConnectionResult.SUCCESS of Google Play services. */
    private static final int SUCCESS = 0;

    public enum Renderer {
        LEGACY,
        LATEST
    }

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context, Renderer preferredRenderer,
                                              OnMapsSdkInitializedCallback callback) {
        if (context == null) throw new NullPointerException("Context is null");
        final Renderer granted = preferredRenderer == null ? Renderer.LATEST : preferredRenderer;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapsSdkInitialized(granted));
        }
        return SUCCESS;
    }
}
