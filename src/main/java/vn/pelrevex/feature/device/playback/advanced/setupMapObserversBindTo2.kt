/*
 * For each Unit signal while started, redraws the fragment's overlays, then refreshes step and
 * marker addresses.
 */
package vn.pelrevex.feature.device.playback.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun LifecycleOwner.setupMapObserversBindTo2(flow: Flow<Unit>, fragment: DevicePlaybackAdvancedFragment) {
    // Collection stops below STARTED and restarts on the next start.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect {
            fragment.redrawOverlays()
            fragment.maybeUpdateStepAddress()
            fragment.updateMarkerAddress()
        }
    }
}
