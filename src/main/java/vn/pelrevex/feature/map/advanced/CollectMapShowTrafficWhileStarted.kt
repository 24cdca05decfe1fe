/*
 * Keeps collectMapShowTraffic running on the flow only while the view lifecycle is at STARTED or
 * above.
 */
package vn.pelrevex.feature.map.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun collectMapShowTrafficWhileStarted(
    viewLifecycle: LifecycleOwner,
    flow: Flow<*>,
    fragment: MapAdvancedFragment,
) {
    viewLifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each restart makes a fresh call here rather than resuming the cancelled one, so nothing
        // carries over between started periods.
        collectMapShowTraffic(flow, fragment)
    }
}
