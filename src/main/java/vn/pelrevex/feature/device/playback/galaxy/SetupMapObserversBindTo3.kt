/*
 * Forwards every value from the flow, unfiltered and untyped, to the fragment's
 * handleDirectionActionEvent while the owner is at least STARTED.
 */
package vn.pelrevex.feature.device.playback.galaxy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun setupMapObserversBindTo3(owner: LifecycleOwner, flow: Flow<Any>, fragment: DevicePlaybackFragment) =
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { directions ->
            fragment.handleDirectionActionEvent(directions)
        }
    }
