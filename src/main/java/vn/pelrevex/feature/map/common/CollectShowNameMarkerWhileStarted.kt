/*
 * Each time the owner reaches STARTED, a new collectShowNameMarker call begins, and it is cancelled once
 * the owner falls below.
 */
package vn.pelrevex.feature.map.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectShowNameMarkerWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: MapCommonFragment,
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectShowNameMarker(flow, fragment)
    }
}
