/*
 * Runs collectToastMessageId on a flow for the fragment, but only while the owner is at least STARTED.
 */
package vn.pelrevex.feature.map.smart

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.collectToastMessageIdWhileStarted(flow: Flow<*>, fragment: MapSmartFragment) {
    // Code after this call waits until the owner is destroyed.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collectToastMessageId(fragment)
    }
}
