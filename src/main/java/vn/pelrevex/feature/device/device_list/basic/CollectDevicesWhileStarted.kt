/*
 * Hands the flow and fragment to collectDevices while the owner is at least STARTED.
 */
package vn.pelrevex.feature.device.device_list.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun collectDevicesWhileStarted(
    owner : LifecycleOwner,
    flow: Flow<*>,
    fragment: DeviceListBasicFragment
) {
    // This call suspends until the owner is destroyed, so code after it in the same coroutine
    // waits.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectDevices(flow, fragment)
    }
}
