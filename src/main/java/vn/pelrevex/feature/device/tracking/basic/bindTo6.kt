/*
 * Suspends the caller and routes each emitted value to the action, with the given fragment as the
 * action's receiver.
 */
package vn.pelrevex.feature.device.tracking.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// Collects the flow only while the owner is at least STARTED.
internal suspend fun LifecycleOwner.bindTo6(
    flow: Flow<Any?>,
    fragment: DeviceTrackingBasicFragment,
    action: suspend DeviceTrackingBasicFragment.(Any?) -> Unit
) {
    // The inner collect is cancelled when the owner drops below STARTED. Values emitted while
    // stopped reach the action only if the flow itself keeps or replays them.
    repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { fragment.action(it) } }
}
