/*
 * Runs collectIntoFragment with the flow and fragment whenever the owner is at least STARTED; the
 * call suspends until the owner is destroyed.
 */
package vn.pelrevex.feature.device.device_list.galaxy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun bindFlowToFragment(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: DeviceListGalaxyFragment
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectIntoFragment(flow, fragment)
    }
}
