/*
 * Runs collectToasts with the flow and toaster each time the owner reaches STARTED, and cancels
 * that run whenever the owner stops.
 */
package vn.pelrevex.feature.device.device_list.galaxy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster

suspend fun bindToToaster(
    owner: LifecycleOwner,
    flow: Flow<*>,
    toaster: Toaster
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectToasts(flow, toaster)
    }
}
