/*
 * Forwards values from a flow to a collector and stops whenever the given lifecycle owner drops
 * below STARTED.
 */
package vn.pelrevex.feature.map.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the flow while the owner is at least STARTED, restarting on each new start.
internal suspend fun <T> MapCommonFragment.setupMapObserversBindTo1(owner: LifecycleOwner, flow: Flow<T>, collector: FlowCollector<T>) {
    // Values emitted while the owner is stopped are not delivered; the block is cancelled at that
    // point.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { value ->
            collector.emit(value)
        }
    }
}
