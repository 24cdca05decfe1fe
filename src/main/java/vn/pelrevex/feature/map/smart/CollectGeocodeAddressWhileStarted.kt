/*
 * Runs the fragment's matching collector on the flow only while this owner is at least started.
 */
package vn.pelrevex.feature.map.smart

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.collectGeocodeAddressWhileStarted(flow: Flow<*>, fragment: MapSmartFragment) {
    // Collection is cancelled on stop and restarted on each start; this call suspends until the
    // owner is destroyed.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.collectGeocodeAddress(flow)
    }
}
