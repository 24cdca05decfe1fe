/*
 * Runs bindViewModelBindTo3Block on the flow and fragment whenever the owner is at least STARTED.
 */
package vn.pelrevex.feature.device.tracking.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun bindViewModelBindTo3(
    owner: androidx.lifecycle.LifecycleOwner,
    flow: kotlinx.coroutines.flow.Flow<*>,
    fragment: DeviceTrackingAdvancedFragment
) {
    // Each stop cancels the collection, and each restart collects anew.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        bindViewModelBindTo3Block(flow, fragment)
    }
}
