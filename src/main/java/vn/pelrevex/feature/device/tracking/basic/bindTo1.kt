/*
 * Suspends the caller and forwards every value from the flow to the action, with the given Toaster
 * as the action's receiver.
 */
package vn.pelrevex.feature.device.tracking.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster

// Collects the flow only while the owner is at least STARTED.
internal suspend fun LifecycleOwner.bindTo1(
    flow: Flow<Any?>,
    toaster: Toaster,
    action: suspend Toaster.(Any?) -> Unit
) {
    // The collection is cancelled below STARTED and restarted from scratch on the next start, and
    // repeatOnLifecycle returns only once the owner is destroyed.
    repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { toaster.action(it) } }
}
