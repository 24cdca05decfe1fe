/*
 * Runs a setupMapObservers flow's collection for MapBasicFragment while the owner is at least
 * STARTED.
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
internal suspend fun LifecycleOwner.collectFencesWhileStarted(
    flow: Flow<*>,
    fragment: MapBasicFragment
) {
    // Suspends until destruction; the inner block is cancelled on stop and launched anew on each
    // start.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A new collection per start means upstream runs again.
        collectFences(flow, fragment)
    }
}
