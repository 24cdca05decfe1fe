/*
 * Drives the fragment's matching collector with the flow, but only while this owner stays at least
 * started.
 */
package vn.pelrevex.feature.map.smart

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.collectFencesWhileStarted(flow: Flow<*>, fragment: MapSmartFragment) {
    // Falling below started cancels collection, and returning to started relaunches it; the call
    // ends after destruction.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.collectFences(flow)
    }
}
