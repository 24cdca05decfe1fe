/*
 * Runs the toast collection block only while the owner is at least STARTED. It cancels the block
 * on stop and starts it again on each restart.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.profileEdit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster

internal suspend fun collectToastsWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<*>,
    toaster: Toaster
) {
    // This call suspends the caller until the owner's lifecycle is destroyed.
    owner.repeatOnLifecycle(
        Lifecycle.State.STARTED,
        toastCollectBlock(flow, toaster)
    )
}
