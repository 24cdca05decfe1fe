/*
 * Drives the map observer's block helper for this flow and fragment while the owner is at least
 * STARTED.
 */
package vn.pelrevex.feature.device.tracking.professional

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectGeocodeAddressWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: DeviceTrackingProfessionalFragment
) {
    // Suspends until the owner is destroyed, cancelling the block below STARTED and relaunching it
    // when STARTED is reached again.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectGeocodeAddress(flow, fragment)
    }
}
