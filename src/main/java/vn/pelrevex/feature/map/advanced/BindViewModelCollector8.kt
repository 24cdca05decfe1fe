/*
 * Passes the flow and fragment to bindViewModelCollector8Block, but only while the owner is at
 * least STARTED.
 */
package vn.pelrevex.feature.map.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun bindViewModelCollector8(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: MapAdvancedFragment
) {
    // Leaving STARTED cancels the block, and reaching STARTED again reruns it; the enclosing
    // coroutine stays suspended here until destruction.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        bindViewModelCollector8Block(flow, fragment)
    }
}
