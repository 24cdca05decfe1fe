/*
 * Runs collectFences on the flow and fragment whenever the view is started, and stops it when
 * the view stops.
 */
package vn.pelrevex.feature.map.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Suspends until the owner is destroyed or the caller is cancelled, so code after this call does
 * not run before then.
 */
private suspend fun collectFencesWhileStarted(
    viewLifecycle: LifecycleOwner,
    flow: Flow<*>,
    fragment: MapAdvancedFragment,
) {
    viewLifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectFences(flow, fragment)
    }
}
