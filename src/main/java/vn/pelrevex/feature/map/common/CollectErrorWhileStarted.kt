/*
 * Runs collectError on the flow and toaster for each span during which the owner stays at least
 * STARTED.
 */
package vn.pelrevex.feature.map.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster

/** Collect [flow] when [owner] is STARTED; stop when not visible. */
suspend fun collectErrorWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
    toaster: Toaster,
) {
    // Suspends until the owner is destroyed, so call it from a coroutine of its own.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectError(flow, toaster)
    }
}
