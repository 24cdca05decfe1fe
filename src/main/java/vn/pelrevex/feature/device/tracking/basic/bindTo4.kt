/*
 * Suspends the caller and hands every value of the flow to the action, with the given fragment as
 * the action's receiver.
 */
package vn.pelrevex.feature.device.tracking.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// Collects the flow only while the owner is at least STARTED.
internal suspend fun LifecycleOwner.bindTo4(
    flow: Flow<Any?>,
    fragment: DeviceTrackingBasicFragment,
    action: suspend DeviceTrackingBasicFragment.(Any?) -> Unit
) {
    // Values are handled one at a time, so a slow action delays the next one, and a stop cancels
    // any action still running.
    repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { fragment.action(it) } }
}
