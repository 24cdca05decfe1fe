/*
 * Suspends the caller and forwards every value from the flow to the action, with the given
 * fragment as the action's receiver.
 */
package vn.pelrevex.feature.device.tracking.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// Collects the flow only while the owner is at least STARTED.
internal suspend fun LifecycleOwner.bindTo2(
    flow: Flow<Any?>,
    fragment: DeviceTrackingBasicFragment,
    action: suspend DeviceTrackingBasicFragment.(Any?) -> Unit
) {
    // Each return to STARTED starts a new collection, so a cold flow replays from its beginning.
    // The action runs once per value, one after another.
    repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { fragment.action(it) } }
}
