/*
 * For each location emission while started, redraws the fragment's overlays, then refreshes step
 * and marker addresses.
 */
package vn.pelrevex.feature.device.playback.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun LifecycleOwner.setupMapObserversBindTo3(flow: Flow<android.location.Location>, fragment: DevicePlaybackAdvancedFragment) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // The location value is not read; only the emission timing matters.
        flow.collect {
            fragment.redrawOverlays()
            fragment.maybeUpdateStepAddress()
            fragment.updateMarkerAddress()
        }
    }
}
