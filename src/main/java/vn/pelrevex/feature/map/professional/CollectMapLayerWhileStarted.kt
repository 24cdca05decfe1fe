/*
 * Ties collectMapLayer, given this flow and fragment, to the owner's lifecycle so collection runs
 * only while the owner is started.
 */
package vn.pelrevex.feature.map.professional

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectMapLayerWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<Any>,
    fragment: MapProfessionalFragment,
) {
    // The block is cancelled on stop and relaunched on start, and this call returns only when the
    // owner is destroyed.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectMapLayer(flow, fragment)
    }
}
