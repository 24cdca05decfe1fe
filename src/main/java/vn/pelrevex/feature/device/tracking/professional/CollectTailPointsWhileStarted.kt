/*
 * Keeps the flow's block helper running only while the owner is at least STARTED, and suspends
 * until the owner is destroyed.
 */
package vn.pelrevex.feature.device.tracking.professional

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectTailPointsWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectTailPoints(flow)
    }
}
