/*
 * Passes the flow and fragment to collectVehicleSelected, but only while the owner is at
 * least STARTED.
 */
package vn.pelrevex.feature.map.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectVehicleSelectedWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: MapAdvancedFragment
) {
    // Leaving STARTED cancels the block, and reaching STARTED again reruns it; the enclosing
    // coroutine stays suspended here until destruction.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectVehicleSelected(flow, fragment)
    }
}
