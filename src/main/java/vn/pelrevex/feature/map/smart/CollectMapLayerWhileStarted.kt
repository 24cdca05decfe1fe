/*
 * Hands the flow to the fragment's matching collector, and only collects while this owner is at
 * least started.
 */
package vn.pelrevex.feature.map.smart

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.collectMapLayerWhileStarted(flow: Flow<*>, fragment: MapSmartFragment) {
    // Each stop cancels the collector and each later start runs it again from scratch, until
    // destruction ends the call.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.collectMapLayer(flow)
    }
}
