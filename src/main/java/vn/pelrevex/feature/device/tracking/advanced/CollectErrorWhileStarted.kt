/*
 * Ties the flow's collection by collectError, with the toaster, to the owner's
 * lifecycle.
 */
package vn.pelrevex.feature.device.tracking.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import vn.pelrevex.common.util.Toaster

internal suspend fun collectErrorWhileStarted(
    owner: androidx.lifecycle.LifecycleOwner,
    flow: kotlinx.coroutines.flow.Flow<*>,
    toaster: Toaster
) {
    // The block restarts on each STARTED and is cancelled on STOPPED.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectError(flow, toaster)
    }
}
