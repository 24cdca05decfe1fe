/*
 * Restarts collectIntoScreen for the flow and fragment each time the owner returns to STARTED, and
 * cancels it whenever the owner drops below.
 */
package vn.pelrevex.feature.device.device_list.galaxy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun bindFlowToScreen(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: DeviceListGalaxyFragment
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectIntoScreen(flow, fragment)
    }
}
