/*
 * Runs collectActions, which submits each emission to the fragment's action adapter,
 * while the owner is at least STARTED.
 */
package vn.pelrevex.feature.device.tracking.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun collectActionsWhileStarted(
    owner: androidx.lifecycle.LifecycleOwner,
    flow: kotlinx.coroutines.flow.Flow<*>,
    fragment: DeviceTrackingAdvancedFragment
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectActions(flow, fragment)
    }
}
