/*
 * Ties loading-state collection to a lifecycle, restarting it each time the owner reaches STARTED
 * and cancelling it when the owner drops below.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class LoadingStateBinder(
    private val owner: LifecycleOwner,
    private val flow: Flow<Boolean>,
    private val fragment: TrackingShareDetailModalBottomSheetFragment,
) {
    /**
     * Suspends until the owner is destroyed, so launch it from its own coroutine in the owner's
     * scope.
     */
    suspend fun bind() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LoadingStateCollection(flow, fragment).collect()
        }
    }
}
