/*
 * Runs collectIntoFilter only while the owner is at least STARTED; the caller stays suspended
 * until the owner's lifecycle is destroyed.
 */
package vn.pelrevex.feature.device.device_list.galaxy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun bindFlowToFilter(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: DeviceListGalaxyFragment
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectIntoFilter(flow, fragment)
    }
}
