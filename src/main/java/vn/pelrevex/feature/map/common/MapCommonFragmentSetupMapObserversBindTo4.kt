/*
 * Moves a flow's values into a collector, with collection limited to the periods when the owner
 * passed in is started.
 */
package vn.pelrevex.feature.map.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the flow while the owner is at least STARTED, restarting on each new start.
internal suspend fun <T> MapCommonFragment.setupMapObserversBindTo4(owner: LifecycleOwner, flow: Flow<T>, collector: FlowCollector<T>) {
    // Each stop cancels this block, and each later start runs it again from the top.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { value ->
            collector.emit(value)
        }
    }
}
