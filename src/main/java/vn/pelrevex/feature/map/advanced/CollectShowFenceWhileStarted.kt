/*
 * Passes the flow and fragment to collectShowFence, but only while the owner is at
 * least STARTED.
 */
package vn.pelrevex.feature.map.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectShowFenceWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: MapAdvancedFragment
) {
    // The block is restarted from the beginning after every stop and start, and this call suspends
    // until the owner is destroyed.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectShowFence(flow, fragment)
    }
}
