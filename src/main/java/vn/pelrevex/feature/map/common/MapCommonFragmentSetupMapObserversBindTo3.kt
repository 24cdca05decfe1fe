/*
 * Sends every value a flow produces to a collector while the given lifecycle owner stays at least
 * STARTED.
 */
package vn.pelrevex.feature.map.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the flow while the owner is at least STARTED, restarting on each new start.
internal suspend fun <T> MapCommonFragment.setupMapObserversBindTo3(owner: LifecycleOwner, flow: Flow<T>, collector: FlowCollector<T>) {
    // This call returns only after the owner reaches DESTROYED, so any code placed after it waits
    // until then.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { value ->
            collector.emit(value)
        }
    }
}
