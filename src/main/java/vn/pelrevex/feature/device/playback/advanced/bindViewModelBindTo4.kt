/*
 * Forwards each non-null address to the fragment's updateMarkerAddress while the owner is started.
 */
package vn.pelrevex.feature.device.playback.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun LifecycleOwner.bindViewModelBindTo4(flow: Flow<String?>, fragment: DevicePlaybackAdvancedFragment) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Unlike the text binding, blank strings still pass through.
        flow.collect { addr ->
            if (addr != null) fragment.updateMarkerAddress(addr)
        }
    }
}
