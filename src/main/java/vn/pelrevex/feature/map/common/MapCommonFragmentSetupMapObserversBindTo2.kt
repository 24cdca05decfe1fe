/*
 * Relays a flow's values to a collector one at a time, and only while the supplied owner is
 * started.
 */
package vn.pelrevex.feature.map.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the flow while the owner is at least STARTED, restarting on each new start.
internal suspend fun <T> MapCommonFragment.setupMapObserversBindTo2(owner: LifecycleOwner, flow: Flow<T>, collector: FlowCollector<T>) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each emit finishes before the next value is collected, so a suspending collector slows
        // the flow down.
        flow.collect { value ->
            collector.emit(value)
        }
    }
}
