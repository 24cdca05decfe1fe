/*
 * Runs collectStatusFilter on the flow and fragment while the owner is at least STARTED.
 */
package vn.pelrevex.feature.device.device_list.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun collectStatusFilterWhileStarted(
    owner : LifecycleOwner,
    flow: Flow<*>,
    fragment: DeviceListBasicFragment
) {
    // This call suspends until the owner is destroyed, relaunching the collection after every stop
    // and start.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectStatusFilter(flow, fragment)
    }
}
