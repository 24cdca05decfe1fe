/*
 * Hands the flow and fragment to collectTimeStamp while the owner is at least STARTED.
 */
package vn.pelrevex.feature.device.device_list.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun collectTimeStampWhileStarted(
    owner : LifecycleOwner,
    flow: Flow<*>,
    fragment: DeviceListBasicFragment
) {
    // The block is cancelled on stop and relaunched on restart; it ends for good on destruction.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectTimeStamp(flow, fragment)
    }
}
