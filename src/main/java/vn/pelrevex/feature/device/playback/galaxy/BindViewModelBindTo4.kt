/*
 * Toggles the fragment's rlProgress indicator from a Boolean flow, collecting while the owner is
 * at least STARTED and restarting collection each time it returns there.
 */
package vn.pelrevex.feature.device.playback.galaxy

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun bindViewModelBindTo4(owner: LifecycleOwner, flow: Flow<Boolean>, fragment: DevicePlaybackFragment) =
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { state ->
            with(fragment) {
                if (state) {
                    binding.rlProgress.visibility = View.VISIBLE
                } else {
                    // GONE, not INVISIBLE: the hidden indicator gives up its layout space.
                    binding.rlProgress.visibility = View.GONE
                }
            }
        }
    }
