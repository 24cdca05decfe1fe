/*
 * Keeps collectIntoHost running for the flow and fragment only while the owner is STARTED, and
 * restarts it each time the owner starts again.
 */
package vn.pelrevex.feature.device.device_list.galaxy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun bindFlowToHost(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: DeviceListGalaxyFragment
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectIntoHost(flow, fragment)
    }
}
