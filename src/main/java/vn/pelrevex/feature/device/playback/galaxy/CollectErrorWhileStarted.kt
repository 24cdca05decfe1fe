/*
 * Shows every value from the flow as a toast through the Toaster, collecting only while the owner
 * is at least STARTED; returns only once the owner is destroyed.
 */
package vn.pelrevex.feature.device.playback.galaxy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster

suspend fun collectErrorWhileStarted(owner: LifecycleOwner, flow: Flow<Any>, toaster: Toaster) =
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { event ->
            with(toaster) {
                event.showToast()
            }
        }
    }
