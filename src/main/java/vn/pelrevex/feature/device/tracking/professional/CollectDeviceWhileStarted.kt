/*
 * Runs the map observer block helper for a flow whose values may be null, but only while the owner
 * is at least STARTED.
 */
package vn.pelrevex.feature.device.tracking.professional

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectDeviceWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: DeviceTrackingProfessionalFragment
) {
    // Leaving STARTED cancels the block and reaching it again starts a new one, and this call
    // suspends until destruction.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectDevice(flow, fragment)
    }
}
