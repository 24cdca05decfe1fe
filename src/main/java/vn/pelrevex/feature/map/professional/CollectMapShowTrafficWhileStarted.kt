/*
 * Ties collectMapShowTraffic, given this flow and fragment, to the owner's lifecycle so collection runs
 * only while the owner is started.
 */
package vn.pelrevex.feature.map.professional

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectMapShowTrafficWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<Any>,
    fragment: MapProfessionalFragment,
) {
    // Each stop cancels collectMapShowTraffic and each start runs it again from scratch; suspends until the
    // owner is destroyed.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectMapShowTraffic(flow, fragment)
    }
}
