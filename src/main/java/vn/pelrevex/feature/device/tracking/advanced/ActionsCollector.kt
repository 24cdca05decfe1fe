/*
 * Hands each emitted value, cast to a list without element checks, to the fragment's action
 * adapter through submitList.
 */
package vn.pelrevex.feature.device.tracking.advanced

import kotlinx.coroutines.flow.FlowCollector

/**
 * Submits each emitted list to the fragment's action adapter.
 */
internal class ActionsCollector(private val fragment: DeviceTrackingAdvancedFragment) : FlowCollector<Any?> {
    /**
     * Called once per emission, and a null or non-List value throws.
     */
    override suspend fun emit(value: Any?) {
        // Element type is not known here; List<Nothing> fits any List<T> parameter.
        @Suppress("UNCHECKED_CAST")
        fragment.actionAdapter.submitList(value as List<Nothing>)
    }
}
