/*
 * Ties form data collection to a lifecycle: collection runs while the owner is at least STARTED
 * and starts again from a fresh collector after each restart.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class FormDataBinder(
    private val owner: LifecycleOwner,
    private val flow: Flow<TrackingShareDetailFormData?>,
    private val fragment: TrackingShareDetailModalBottomSheetFragment,
) {
    /**
     * Suspends until the owner is destroyed, so call it from its own coroutine.
     */
    suspend fun bind() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            FormDataCollection(flow, fragment).collect()
        }
    }
}
