/*
 * Runs collectError on the given flow and toaster, but only while the owner's
 * lifecycle is at least STARTED.
 */
package vn.pelrevex.feature.map.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster

suspend fun collectErrorWhileStarted(owner: LifecycleOwner, flow: Flow<*>, toaster: Toaster) {
    // The block is cancelled when the owner drops below STARTED and restarted on return, and this
    // call suspends until the owner is destroyed.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectError(flow, toaster)
    }
}
