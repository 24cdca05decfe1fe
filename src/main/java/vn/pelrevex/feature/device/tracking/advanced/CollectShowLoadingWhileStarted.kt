/*
 * Runs collectShowLoading on the flow and fragment whenever the owner is at least STARTED.
 */
package vn.pelrevex.feature.device.tracking.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun collectShowLoadingWhileStarted(
    owner: androidx.lifecycle.LifecycleOwner,
    flow: kotlinx.coroutines.flow.Flow<*>,
    fragment: DeviceTrackingAdvancedFragment
) {
    // Each stop cancels the collection, and each restart collects anew.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectShowLoading(flow, fragment)
    }
}
