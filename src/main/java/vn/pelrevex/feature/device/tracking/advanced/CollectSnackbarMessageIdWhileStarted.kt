/*
 * Ties the flow's collection by collectSnackbarMessageId, for the given fragment, to the owner's
 * lifecycle.
 */
package vn.pelrevex.feature.device.tracking.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun collectSnackbarMessageIdWhileStarted(
    owner: androidx.lifecycle.LifecycleOwner,
    flow: kotlinx.coroutines.flow.Flow<*>,
    fragment: DeviceTrackingAdvancedFragment
) {
    // This call returns only once the owner is destroyed.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectSnackbarMessageId(flow, fragment)
    }
}
