/*
 * Ties the second map observer block helper for this flow and fragment to the owner's STARTED
 * state.
 */
package vn.pelrevex.feature.device.tracking.professional

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectCamerasWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: DeviceTrackingProfessionalFragment
) {
    // The block is relaunched on every return to STARTED and cancelled on stop, and this call
    // returns only once the owner is destroyed.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectCameras(flow, fragment)
    }
}
