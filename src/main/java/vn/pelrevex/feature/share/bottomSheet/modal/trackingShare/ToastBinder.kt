/*
 * Ties toast collection to a lifecycle, collecting only while the owner is at least STARTED and
 * resuming with a new collector after each restart.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster

internal class ToastBinder(
    private val owner: LifecycleOwner,
    private val flow: Flow<Int>,
    private val toaster: Toaster,
) {
    /**
     * Suspends until the owner is destroyed, so launch it separately.
     */
    suspend fun bind() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ToastCollection(flow, toaster).collect()
        }
    }
}
