/*
 * Pipes each value of a flow into a collector, with collection tied to the given owner's lifecycle
 * rather than the fragment's own.
 */
package vn.pelrevex.feature.map.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the flow while the owner is at least STARTED, restarting on each new start.
internal suspend fun <T> MapCommonFragment.bindViewModelBindTo8(owner: LifecycleOwner, flow: Flow<T>, collector: FlowCollector<T>) {
    // This call suspends until the owner is destroyed, so it needs its own launched coroutine.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A new start re-collects the flow from its beginning; a slow emit holds back the
        // upstream.
        flow.collect { value ->
            collector.emit(value)
        }
    }
}
