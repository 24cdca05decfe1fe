/*
 * Runs collectShowFence on a flow for the fragment, but only while the owner is at least STARTED.
 */
package vn.pelrevex.feature.map.smart

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.collectShowFenceWhileStarted(flow: Flow<*>, fragment: MapSmartFragment) {
    // Collection is cancelled when the owner stops and relaunched when it starts again.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collectShowFence(fragment)
    }
}
