/*
 * Pipes the flow into the fragment's matching collector during the periods when this owner is at
 * least started.
 */
package vn.pelrevex.feature.map.smart

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.collectTailPointsWhileStarted(flow: Flow<*>, fragment: MapSmartFragment) {
    // Collection is torn down on stop and restarted on start; the function only returns once the
    // owner is destroyed.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.collectTailPoints(flow)
    }
}
