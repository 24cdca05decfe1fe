/*
 * Runs collectError on a flow, passing the toaster, but only while the owner is at least STARTED.
 */
package vn.pelrevex.feature.map.smart

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster

internal suspend fun LifecycleOwner.collectErrorWhileStarted(flow: Flow<*>, toaster: Toaster) {
    // Collection is cancelled when the owner stops and relaunched from scratch when it starts
    // again.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collectError(toaster)
    }
}
