/*
 * Binds the collection of the flow by collectCameras to the view lifecycle's STARTED state.
 */
package vn.pelrevex.feature.map.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun collectCamerasWhileStarted(
    viewLifecycle: LifecycleOwner,
    flow: Flow<*>,
    fragment: MapAdvancedFragment,
) {
    // A stop cancels the running block and a later start launches a new one, with the same flow
    // and fragment each time.
    viewLifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectCameras(flow, fragment)
    }
}
