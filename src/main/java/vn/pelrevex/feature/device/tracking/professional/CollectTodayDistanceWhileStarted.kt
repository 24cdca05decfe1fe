/*
 * Runs the block helper for this flow and fragment each time the owner reaches STARTED.
 */
package vn.pelrevex.feature.device.tracking.professional

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectTodayDistanceWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: DeviceTrackingProfessionalFragment
) {
    // The block is cancelled when the owner drops below STARTED and restarted when it returns, and
    // this call suspends until the owner is destroyed.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectTodayDistance(flow, fragment)
    }
}
