/*
 * Collects the flow through collectError, passing the toaster, only while the owner is at least
 * STARTED.
 */
package vn.pelrevex.feature.device.device_list.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster

internal suspend fun collectErrorWhileStarted(
    owner : LifecycleOwner,
    flow: Flow<*>,
    toaster: Toaster
) {
    // The block is cancelled on stop and relaunched on each restart; this call suspends until the
    // owner is destroyed.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectError(flow, toaster)
    }
}
