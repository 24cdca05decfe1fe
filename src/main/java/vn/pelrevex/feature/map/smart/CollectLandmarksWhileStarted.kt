/*
 * Collects the flow through the fragment's matching collector whenever this lifecycle owner is in
 * the started state.
 */
package vn.pelrevex.feature.map.smart

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.collectLandmarksWhileStarted(flow: Flow<*>, fragment: MapSmartFragment) {
    // A stop cancels the running collection and the next start begins a fresh one; suspension
    // lasts until destroy.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.collectLandmarks(flow)
    }
}
