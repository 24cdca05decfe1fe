/*
 * Keeps collectShowLandmark running for the fragment only while the owner is visible, and returns only
 * after the owner is destroyed.
 */
package vn.pelrevex.feature.map.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectShowLandmarkWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: MapCommonFragment,
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectShowLandmark(flow, fragment)
    }
}
