/*
 * Builds the block that repeatOnLifecycle runs again on every start. Each run collects the flow
 * with a new ProfileEditFormCollector bound to the sheet.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.profileEdit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal fun formCollectBlock(
    flow: Flow<ProfileEditFormData?>,
    sheet: ProfileEditModalBottomSheet
): suspend CoroutineScope.() -> Unit {
    return {
        flow.collect(ProfileEditFormCollector(sheet))
    }
}
