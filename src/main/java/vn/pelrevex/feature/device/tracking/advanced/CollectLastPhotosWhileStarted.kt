/*
 * Drives collectLastPhotos with the flow and fragment during each STARTED period of the
 * owner's lifecycle.
 */
package vn.pelrevex.feature.device.tracking.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun collectLastPhotosWhileStarted(
    owner: androidx.lifecycle.LifecycleOwner,
    flow: kotlinx.coroutines.flow.Flow<*>,
    fragment: DeviceTrackingAdvancedFragment
) {
    // Suspends until the owner is destroyed.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectLastPhotos(flow, fragment)
    }
}
