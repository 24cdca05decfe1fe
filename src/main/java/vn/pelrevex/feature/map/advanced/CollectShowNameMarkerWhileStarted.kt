/*
 * Passes the flow and fragment to collectShowNameMarker, but only while the owner is at
 * least STARTED.
 */
package vn.pelrevex.feature.map.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectShowNameMarkerWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: MapAdvancedFragment
) {
    // The block is cancelled on each stop and launched again on each start, so any state it builds
    // is rebuilt per start.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectShowNameMarker(flow, fragment)
    }
}
