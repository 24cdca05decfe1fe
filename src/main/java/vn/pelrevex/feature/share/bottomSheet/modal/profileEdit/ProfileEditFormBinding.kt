/*
 * Feeds form state to the sheet only while the owner is at least STARTED. Each restart begins a
 * fresh collection, so the sheet gets whatever the flow emits to a new collector.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.profileEdit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun collectFormWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<ProfileEditFormData?>,
    sheet: ProfileEditModalBottomSheet
) {
    owner.repeatOnLifecycle(
        Lifecycle.State.STARTED,
        formCollectBlock(flow, sheet)
    )
}
