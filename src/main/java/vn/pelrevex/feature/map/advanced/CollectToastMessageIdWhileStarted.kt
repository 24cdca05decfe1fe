/*
 * Passes the flow and fragment to collectToastMessageId, but only while the owner is at
 * least STARTED.
 */
package vn.pelrevex.feature.map.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectToastMessageIdWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: MapAdvancedFragment
) {
    // Dropping below STARTED cancels the running block, and a later return to STARTED starts a
    // fresh run of it.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectToastMessageId(flow, fragment)
    }
}
