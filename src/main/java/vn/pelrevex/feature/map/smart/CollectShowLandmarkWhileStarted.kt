/*
 * Runs collectShowLandmark on a flow for the fragment, but only while the owner is at least STARTED.
 */
package vn.pelrevex.feature.map.smart

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.collectShowLandmarkWhileStarted(flow: Flow<*>, fragment: MapSmartFragment) {
    // This call suspends until the owner reaches DESTROYED.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collectShowLandmark(fragment)
    }
}
