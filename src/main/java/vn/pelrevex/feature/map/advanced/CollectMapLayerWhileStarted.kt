/*
 * Ties the collection of a flow to the fragment's view lifecycle by running collectMapLayer.
 */
package vn.pelrevex.feature.map.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun collectMapLayerWhileStarted(
    viewLifecycle: LifecycleOwner,
    flow: Flow<*>,
    fragment: MapAdvancedFragment,
) {
    // Cancelled when the view stops and relaunched on each start; suspends until the lifecycle is
    // destroyed or the caller is cancelled.
    viewLifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectMapLayer(flow, fragment)
    }
}
