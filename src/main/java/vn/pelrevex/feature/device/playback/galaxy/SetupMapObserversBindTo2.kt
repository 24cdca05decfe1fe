/*
 * Moves the fragment's bottom sheet to each selected label time the flow emits, while the owner is
 * at least STARTED.
 */
package vn.pelrevex.feature.device.playback.galaxy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun setupMapObserversBindTo2(owner: LifecycleOwner, flow: Flow<String?>, fragment: DevicePlaybackFragment) =
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { selectedLabelTime ->
            with(fragment) {
                // A null time triggers no animation.
                selectedLabelTime?.let { animateBottomSheetToTime(it) }
            }
        }
    }
