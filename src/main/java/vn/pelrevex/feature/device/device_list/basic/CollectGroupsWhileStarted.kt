/*
 * Runs collectGroups on the flow and fragment only while the owner is STARTED or RESUMED.
 */
package vn.pelrevex.feature.device.device_list.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun collectGroupsWhileStarted(
    owner : LifecycleOwner,
    flow: Flow<*>,
    fragment: DeviceListBasicFragment
) {
    // Each return to STARTED starts a fresh collectGroups call, and a stop cancels the running
    // one.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectGroups(flow, fragment)
    }
}
