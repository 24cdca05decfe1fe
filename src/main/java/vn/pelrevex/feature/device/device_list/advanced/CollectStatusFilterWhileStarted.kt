/*
 * Same as collectLastServerTimeStampWhileStarted, but runs collectStatusFilter.
 */
package vn.pelrevex.feature.device.device_list.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectStatusFilterWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: DeviceListAdvancedFragment
) {
    // The block reruns on every return to STARTED, so collection restarts after each stop.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectStatusFilter(flow, fragment)
    }
}
