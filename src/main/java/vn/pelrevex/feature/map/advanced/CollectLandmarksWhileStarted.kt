/*
 * Scopes the flow collection done by collectLandmarks to the started window of the view
 * lifecycle.
 */
package vn.pelrevex.feature.map.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun collectLandmarksWhileStarted(
    viewLifecycle: LifecycleOwner,
    flow: Flow<*>,
    fragment: MapAdvancedFragment,
) {
    viewLifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Runs in a new coroutine each time the lifecycle moves up to STARTED, and is cancelled
        // when it drops below.
        collectLandmarks(flow, fragment)
    }
}
