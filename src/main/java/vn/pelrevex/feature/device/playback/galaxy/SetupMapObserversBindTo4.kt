/*
 * Hands every value from the flow to the fragment's handleMapSystemEvents, collecting only while
 * the owner is at least STARTED.
 */
package vn.pelrevex.feature.device.playback.galaxy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun setupMapObserversBindTo4(owner: LifecycleOwner, flow: Flow<Any>, fragment: DevicePlaybackFragment) =
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { event ->
            with(fragment) {
                handleMapSystemEvents(event)
            }
        }
    }
