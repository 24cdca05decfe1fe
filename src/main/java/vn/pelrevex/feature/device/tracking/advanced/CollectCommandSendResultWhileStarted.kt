/*
 * Collects the flow via collectCommandSendResult for the fragment only while the owner is
 * started.
 */
package vn.pelrevex.feature.device.tracking.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun collectCommandSendResultWhileStarted(
    owner: androidx.lifecycle.LifecycleOwner,
    flow: kotlinx.coroutines.flow.Flow<*>,
    fragment: DeviceTrackingAdvancedFragment
) {
    // A stopped owner receives no emissions, and collection resumes on restart.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectCommandSendResult(flow, fragment)
    }
}
