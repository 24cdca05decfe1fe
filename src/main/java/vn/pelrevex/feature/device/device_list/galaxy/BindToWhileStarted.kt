/*
 * Runs collectBindToFlow inside repeatOnLifecycle, so it starts whenever the owner reaches
 * STARTED, is cancelled below it, and suspends until destruction.
 */
package vn.pelrevex.feature.device.device_list.galaxy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun bindToWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: DeviceListGalaxyFragment,
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectBindToFlow(flow, fragment)
    }
}
