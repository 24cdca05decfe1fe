/*
 * Binds collectCommandSendResult to the owner's lifecycle: each entry to STARTED begins a new call, and each
 * exit cancels it.
 */
package vn.pelrevex.feature.map.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectCommandSendResultWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: MapCommonFragment,
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectCommandSendResult(flow, fragment)
    }
}
