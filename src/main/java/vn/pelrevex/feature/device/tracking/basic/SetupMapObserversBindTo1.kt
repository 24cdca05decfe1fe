/*
 * Passes each flow value to updateCurrentLocationMarker while the owner is at least started.
 */
package vn.pelrevex.feature.device.tracking.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun DeviceTrackingBasicFragment.setupMapObservers(owner: LifecycleOwner, flow: Flow<*>) {
    // Leaving STARTED cancels collection, and re-entering starts a fresh collect.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow
            .collect { updateCurrentLocationMarker(it) }
    }
}
