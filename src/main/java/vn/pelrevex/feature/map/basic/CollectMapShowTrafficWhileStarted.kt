/*
 * Ties a setupMapObservers flow's collection into MapBasicFragment to the owner's STARTED state.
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
internal suspend fun LifecycleOwner.collectMapShowTrafficWhileStarted(
    flow: Flow<*>,
    fragment: MapBasicFragment
) {
    // The block is cancelled when the owner stops and relaunched when it starts again.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each relaunch collects from the beginning rather than resuming where it stopped.
        collectMapShowTraffic(flow, fragment)
    }
}
