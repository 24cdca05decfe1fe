/*
 * Ties collectIntoList for the flow and fragment to the owner's STARTED state: it stops when the
 * owner stops and runs again on restart.
 */
package vn.pelrevex.feature.device.device_list.galaxy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun bindFlowToList(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: DeviceListGalaxyFragment
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectIntoList(flow, fragment)
    }
}
