/*
 * Runs collectCommandSendResult on a flow for the fragment, but only while the owner is at least STARTED.
 */
package vn.pelrevex.feature.map.smart

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.collectCommandSendResultWhileStarted(flow: Flow<*>, fragment: MapSmartFragment) {
    // Dropping below STARTED cancels this block, and returning to STARTED runs it again.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collectCommandSendResult(fragment)
    }
}
