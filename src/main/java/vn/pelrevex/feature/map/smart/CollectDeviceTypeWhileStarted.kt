/*
 * Routes the flow to the fragment's matching collector, limited to times when this owner is at
 * least started.
 */
package vn.pelrevex.feature.map.smart

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.collectDeviceTypeWhileStarted(flow: Flow<*>, fragment: MapSmartFragment) {
    // Every stop cancels the collector, every start launches it anew, and this call suspends until
    // the owner is destroyed.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.collectDeviceType(flow)
    }
}
