/*
 * Passes the flow and fragment to collectShowLandmark, but only while the owner is at
 * least STARTED.
 */
package vn.pelrevex.feature.map.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectShowLandmarkWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: MapAdvancedFragment
) {
    // Below STARTED the block is cancelled, and it runs again when the owner returns to STARTED;
    // the call returns once the owner is destroyed.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectShowLandmark(flow, fragment)
    }
}
