/*
 * Passes every non-null playback snapshot from the flow to the fragment's renderSnapshot,
 * collecting only while the owner is started.
 */
package vn.pelrevex.feature.device.playback.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun LifecycleOwner.bindViewModelBindTo3(flow: Flow<vn.pelrevex.domain.model.PlaybackSnapshot?>, fragment: DevicePlaybackAdvancedFragment) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { snapshot ->
            if (snapshot != null) {
                // Null emissions are dropped without calling the fragment.
                fragment.renderSnapshot(snapshot)
            }
        }
    }
}
