/*
 * Same as collectWhenStarted8, but runs collectBlock9.
 */
package vn.pelrevex.feature.device.device_list.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectWhenStarted9(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: DeviceListAdvancedFragment
) {
    // The block reruns on every return to STARTED, so collection restarts after each stop.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectBlock9(flow, fragment)
    }
}
