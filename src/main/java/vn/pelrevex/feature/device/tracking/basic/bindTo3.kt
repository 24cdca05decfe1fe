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
internal suspend fun LifecycleOwner.bindTo3(
    flow: Flow<Any?>,
    fragment: DeviceTrackingBasicFragment,
    action: suspend DeviceTrackingBasicFragment.(Any?) -> Unit
) {
    // Leaving STARTED cancels the inner collect. The call itself stays suspended until the owner
    // reaches DESTROYED, so launch it in its own coroutine.
    repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { fragment.action(it) } }
}
