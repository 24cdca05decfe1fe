/*
 * Restarts collectSnackbarMessageId with the fragment each time the owner reaches STARTED, and cancels it when
 * the owner drops below that state.
 */
package vn.pelrevex.feature.map.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectSnackbarMessageIdWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: MapCommonFragment,
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectSnackbarMessageId(flow, fragment)
    }
}
