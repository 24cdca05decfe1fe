/*
 * On each camera position emission while started, refreshes the fragment's marker address, step
 * address and overlays, in that order.
 */
package vn.pelrevex.feature.device.playback.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun LifecycleOwner.setupMapObserversBindTo1(flow: Flow<com.google.android.gms.maps.model.CameraPosition>, fragment: DevicePlaybackAdvancedFragment) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // The emitted position is not read; any emission triggers the refresh.
        flow.collect {
            fragment.updateMarkerAddress()
            fragment.maybeUpdateStepAddress()
            fragment.redrawOverlays()
        }
    }
}
