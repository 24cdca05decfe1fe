/*
 * Ties collecting a flow into the fragment to the owner's lifecycle.
 */
package vn.pelrevex.feature.device.device_list.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// Top-level suspend function for collecting flows
suspend fun collectLastServerTimeStampWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: DeviceListAdvancedFragment
) {
    // Suspends until the owner is destroyed; the block restarts at each STARTED and is cancelled
    // below it.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectLastServerTimeStamp(flow, fragment)
    }
}
