/*
 * Ties collection of map state for the fragment to the owner's lifecycle.
 */
package vn.pelrevex.feature.device.tracking.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun bindMapStateToLifecycle(
    owner: LifecycleOwner,
    flow: Flow<MapState>,
    fragment: DeviceTrackingAdvancedFragment,
) {
    // Collection is cancelled when the owner drops below STARTED and restarted each time it
    // returns, and this call suspends until the owner is destroyed.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectMapState(flow, fragment)
    }
}
