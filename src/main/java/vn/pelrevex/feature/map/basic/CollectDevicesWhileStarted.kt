/*
 * Collects a setupMapObservers flow for MapBasicFragment only while the owner is STARTED or
 * resumed.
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
internal suspend fun LifecycleOwner.collectDevicesWhileStarted(
    flow: Flow<*>,
    fragment: MapBasicFragment
) {
    // Returns only when the owner reaches DESTROYED; until then collection pauses and resumes with
    // visibility.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Restarted from scratch after every stop, so upstream work repeats.
        collectDevices(flow, fragment)
    }
}
