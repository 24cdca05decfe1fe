/*
 * Limits a setupMapObservers flow's collection into MapBasicFragment to the owner's STARTED span.
 */
package vn.pelrevex.feature.map.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Helper function for collecting a Flow for setupMapObservers.
 * Collection runs while the owner is at least STARTED.
 */
internal suspend fun LifecycleOwner.collectTailPointsWhileStarted(
    flow: Flow<*>,
    fragment: MapBasicFragment
) {
    // Cancelled on stop and relaunched on start; the suspending call ends only at DESTROYED.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Restarting re-subscribes to the flow from its start.
        collectTailPoints(flow, fragment)
    }
}
