/*
 * Writes each non-blank address from the flow into the fragment's address text, collecting only
 * while started.
 */
package vn.pelrevex.feature.device.playback.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun LifecycleOwner.bindViewModelBindTo2(flow: Flow<String?>, fragment: DevicePlaybackAdvancedFragment) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { address ->
            if (!address.isNullOrBlank()) {
                // Null or blank values leave the previous text shown.
                fragment.binding.textAddress.text = address
            }
        }
    }
}
