/*
 * Ties the flow's collection by bindViewModelBindTo2Block, for the given fragment, to the owner's
 * lifecycle.
 */
package vn.pelrevex.feature.device.tracking.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun bindViewModelBindTo2(
    owner: androidx.lifecycle.LifecycleOwner,
    flow: kotlinx.coroutines.flow.Flow<*>,
    fragment: DeviceTrackingAdvancedFragment
) {
    // This call returns only once the owner is destroyed.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        bindViewModelBindTo2Block(flow, fragment)
    }
}
