/*
 * Collects one flow into MapBasicFragment only while the owner is at least STARTED.
 */
package vn.pelrevex.feature.map.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Helper function for collecting a Flow for bindViewModel.
 * Collection runs while the owner is at least STARTED.
 */
internal suspend fun LifecycleOwner.collectGeocodeAddressWhileStarted(
    flow: Flow<*>,
    fragment: MapBasicFragment
) {
    // Cancels the block on stop, relaunches it on restart, and returns only once the owner is
    // destroyed.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectGeocodeAddress(flow, fragment)
    }
}
