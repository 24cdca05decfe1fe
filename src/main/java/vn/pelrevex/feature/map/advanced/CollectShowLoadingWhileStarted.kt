/*
 * Passes the flow and fragment to collectShowLoading, but only while the owner is at
 * least STARTED.
 */
package vn.pelrevex.feature.map.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectShowLoadingWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: MapAdvancedFragment
) {
    // Each return to STARTED runs the block again from scratch, and code after this call in the
    // same coroutine waits until destruction.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectShowLoading(flow, fragment)
    }
}
