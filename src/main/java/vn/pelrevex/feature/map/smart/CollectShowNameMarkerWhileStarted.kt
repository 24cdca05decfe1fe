/*
 * Runs collectShowNameMarker on a flow for the fragment, but only while the owner is at least STARTED.
 */
package vn.pelrevex.feature.map.smart

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.collectShowNameMarkerWhileStarted(flow: Flow<*>, fragment: MapSmartFragment) {
    // Collection stops on each stop and restarts from the beginning on each start.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collectShowNameMarker(fragment)
    }
}
