/*
 * Pipes each value of a flow into a collector, and the owner passed in decides when collection
 * runs.
 */
package vn.pelrevex.feature.map.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the flow while the owner is at least STARTED, restarting on each new start.
internal suspend fun <T> MapCommonFragment.bindViewModelBindTo9(owner: LifecycleOwner, flow: Flow<T>, collector: FlowCollector<T>) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { value ->
            collector.emit(value)
        }
    }
}
