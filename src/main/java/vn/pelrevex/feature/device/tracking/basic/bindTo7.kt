/*
 * Suspends the caller and delivers each flow value to the action, with the given fragment as the
 * action's receiver.
 */
package vn.pelrevex.feature.device.tracking.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// Collects the flow only while the owner is at least STARTED.
internal suspend fun LifecycleOwner.bindTo7(
    flow: Flow<Any?>,
    fragment: DeviceTrackingBasicFragment,
    action: suspend DeviceTrackingBasicFragment.(Any?) -> Unit,
) {
    // Collection restarts from scratch each time the owner reaches STARTED again. This call
    // returns only after the owner is destroyed.
    repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { fragment.action(it) } }
}
