/*
 * Mirrors a Boolean flow onto the visibility of the fragment's rlProgress while the owner is at
 * least STARTED.
 */
package vn.pelrevex.feature.device.playback.galaxy

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun setupMapObserversBindTo1(owner: LifecycleOwner, flow: Flow<Boolean>, fragment: DevicePlaybackFragment) =
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { state ->
            with(fragment) {
                // isVisible maps false to GONE, matching bindViewModelBindTo4.
                binding.rlProgress.isVisible = state
            }
        }
    }
