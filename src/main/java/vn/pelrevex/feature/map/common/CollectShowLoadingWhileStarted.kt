/*
 * Runs collectShowLoading with the fragment for each span during which the owner stays at least STARTED.
 */
package vn.pelrevex.feature.map.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/** Collect [flow] when [owner] is STARTED; stop when not visible. */
suspend fun collectShowLoadingWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: MapCommonFragment,
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Cancelled when the owner falls below STARTED, then called afresh when it returns.
        collectShowLoading(flow, fragment)
    }
}
