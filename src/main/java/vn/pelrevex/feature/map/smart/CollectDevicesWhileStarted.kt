/*
 * Feeds the flow into the fragment's matching collector, restricted to periods when this owner is
 * at least started.
 */
package vn.pelrevex.feature.map.smart

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.collectDevicesWhileStarted(flow: Flow<*>, fragment: MapSmartFragment) {
    // The block is cancelled when the owner stops and relaunched when it starts again; returns
    // only after destroy.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.collectDevices(flow)
    }
}
