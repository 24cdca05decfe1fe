/*
 * Keeps one setupMapObservers flow collected into MapBasicFragment while the owner is visible.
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
internal suspend fun LifecycleOwner.collectMapLayerWhileStarted(
    flow: Flow<*>,
    fragment: MapBasicFragment
) {
    // Suspends the caller until the owner is destroyed, so it needs its own launched coroutine.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Starts afresh after every restart, so upstream is subscribed again each time.
        collectMapLayer(flow, fragment)
    }
}
