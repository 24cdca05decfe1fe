/*
 * Runs the block helper for this flow and fragment whenever the owner's lifecycle is at least
 * STARTED.
 */
package vn.pelrevex.feature.device.tracking.professional

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectLastPhotosWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: DeviceTrackingProfessionalFragment
) {
    // Each return to STARTED starts a fresh block, and leaving STARTED cancels the running one, so
    // collection never runs while stopped.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectLastPhotos(flow, fragment)
    }
}
