/*
 * Collects a nullable message flow while the owner is at least started, and shows each non-blank
 * message as an error through the toaster.
 */
package vn.pelrevex.feature.device.playback.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster

private suspend fun LifecycleOwner.collectErrorWhileStarted(flow: Flow<String?>, toaster: Toaster) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { msg ->
            if (!msg.isNullOrBlank()) {
                toaster.showError(msg)
            }
        }
    }
}
