/*
 * Refreshes the fragment's bottom sheet from each emitted view state while the owner is at least
 * STARTED.
 */
package vn.pelrevex.feature.device.playback.galaxy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun bindViewModelBindTo3(owner: LifecycleOwner, flow: Flow<DevicePlaybackViewState?>, fragment: DevicePlaybackFragment) =
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { state ->
            with(fragment) {
                // Skips null states and states lacking bottomSheetData; the whole state is then
                // passed on.
                state?.bottomSheetData?.let {
                    updateBottomSheetInfo(state = state)
                }
            }
        }
    }
