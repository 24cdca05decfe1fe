/*
 * Hands each value from a flow to a collector, and the lifecycle of the owner argument governs
 * when this happens.
 */
package vn.pelrevex.feature.map.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the flow while the owner is at least STARTED, restarting on each new start.
internal suspend fun <T> MapCommonFragment.setupMapObserversBindTo5(owner: LifecycleOwner, flow: Flow<T>, collector: FlowCollector<T>) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // An exception thrown by the flow or the collector ends collection and leaves this call.
        flow.collect { value ->
            collector.emit(value)
        }
    }
}
