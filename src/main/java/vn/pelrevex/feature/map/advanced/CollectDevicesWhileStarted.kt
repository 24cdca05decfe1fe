/*
 * Collects a flow for MapAdvancedFragment through collectDevices, and pauses whenever the view
 * drops below STARTED.
 */
package vn.pelrevex.feature.map.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun collectDevicesWhileStarted(
    viewLifecycle: LifecycleOwner,
    flow: Flow<*>,
    fragment: MapAdvancedFragment,
) {
    // Stopping the view cancels this block and starting again relaunches it, while the outer call
    // waits until destruction.
    viewLifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectDevices(flow, fragment)
    }
}
