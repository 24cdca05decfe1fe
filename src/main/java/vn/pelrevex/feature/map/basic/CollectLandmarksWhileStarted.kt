/*
 * Restricts a setupMapObservers flow's collection into MapBasicFragment to when the owner is
 * visible.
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
internal suspend fun LifecycleOwner.collectLandmarksWhileStarted(
    flow: Flow<*>,
    fragment: MapBasicFragment
) {
    // Cancels collection below STARTED and relaunches it on return, suspending until the owner is
    // destroyed.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Every relaunch subscribes to the flow again from its start.
        collectLandmarks(flow, fragment)
    }
}
