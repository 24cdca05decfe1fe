/*
 * Hands each BindTo1State the flow emits to bindTo1Collector along with the toaster, restarting
 * collection whenever the owner returns to STARTED.
 */
package vn.pelrevex.feature.device.device_list.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster

/** Collects the flow while the owner is at least STARTED. */
internal suspend fun bindViewModelBindTo1(owner: LifecycleOwner, flow: Flow<BindTo1State>, toaster: Toaster) {
    // Returns only once the owner is destroyed, so launch this in its own coroutine.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { state -> bindTo1Collector(state, toaster) }
    }
}
