/*
 * Runs collectSnackbarMessageId on a flow for the fragment, but only while the owner is at least STARTED.
 */
package vn.pelrevex.feature.map.smart

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.collectSnackbarMessageIdWhileStarted(flow: Flow<*>, fragment: MapSmartFragment) {
    // Each stop cancels collection, and each restart begins a fresh collect of the flow.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collectSnackbarMessageId(fragment)
    }
}
