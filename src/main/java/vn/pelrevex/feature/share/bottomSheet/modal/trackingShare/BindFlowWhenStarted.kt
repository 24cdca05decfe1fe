/*
 * Runs a lifecycle-bound collection: the call suspends until the owner is destroyed, starting
 * collection at each start and cancelling it at each stop.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// Collects the flow into the fragment each time the owner reaches STARTED.
suspend fun <T> bindFlowWhenStarted(
    owner: LifecycleOwner,
    flow: Flow<T>,
    fragment: TrackingShareDetailModalBottomSheetFragment
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A fresh collector wrapping the fragment is created on every restart.
        flow.collect(TrackingShareDetailCollector(fragment))
    }
}
