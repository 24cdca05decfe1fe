/*
 * Hands the flow and fragment to collectShowLoading while the owner is at least STARTED.
 */
package vn.pelrevex.feature.device.device_list.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun collectShowLoadingWhileStarted(
    owner : LifecycleOwner,
    flow: Flow<*>,
    fragment: DeviceListBasicFragment
) {
    // The call returns only after the owner is destroyed, so launch it in its own coroutine.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectShowLoading(flow, fragment)
    }
}
