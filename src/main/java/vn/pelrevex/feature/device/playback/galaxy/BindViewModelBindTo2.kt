/*
 * Routes events from the flow to the fragment while the owner is at least STARTED: toasts,
 * snapping the camera to a marker, and closing the bottom sheet.
 */
package vn.pelrevex.feature.device.playback.galaxy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun bindViewModelBindTo2(owner: LifecycleOwner, flow: Flow<Any>, fragment: DevicePlaybackFragment) =
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { event ->
            with(fragment) {
                // Events of any other type are dropped silently.
                when (event) {
                    is SystemEvent.ShowToast -> showToast(event)
                    is SystemEvent.SnapToNearestMarker -> moveCameraToMarker(event)
                    is SystemEvent.closeBottomSheet -> closeBottomSheet()
                    else -> Unit
                }
            }
        }
    }
