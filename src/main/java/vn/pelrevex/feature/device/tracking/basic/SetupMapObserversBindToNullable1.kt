/*
 * Passes each flow value to updateDeviceLocationMarker while the owner is at least started.
 */
package vn.pelrevex.feature.device.tracking.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun DeviceTrackingBasicFragment.setupMapObservers(owner: LifecycleOwner, flow: Flow<*>) {
    // Suspends until the owner is destroyed, relaunching the collect on each start.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Values may be null here; they are handed on as they are
        flow
            .collect { updateDeviceLocationMarker(it) }
    }
}
