/*
 * Passes the flow and fragment to collectCommandSendResult, but only while the owner is at
 * least STARTED.
 */
package vn.pelrevex.feature.map.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectCommandSendResultWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: MapAdvancedFragment
) {
    // This call does not return until the owner is destroyed, so it needs its own coroutine if
    // other work must follow.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectCommandSendResult(flow, fragment)
    }
}
