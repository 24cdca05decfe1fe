/*
 * Collects a setupMapObservers flow into MapBasicFragment, pausing whenever the owner drops below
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
internal suspend fun LifecycleOwner.collectDeviceTypeWhileStarted(
    flow: Flow<*>,
    fragment: MapBasicFragment
) {
    // The call does not return before the owner is destroyed; the block restarts on each return to
    // STARTED.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each restart begins a fresh collection of the flow.
        collectDeviceType(flow, fragment)
    }
}
