/*
 * Applies each non-null form emission to the sheet. It logs the avatar, stores a copy as the
 * sheet's form data, then refreshes the UI from the emitted value.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.profileEdit

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.common.log.LogHelper

internal class ProfileEditFormCollector(
    private val sheet: ProfileEditModalBottomSheet
) : FlowCollector<ProfileEditFormData?> {

    override suspend fun emit(value: ProfileEditFormData?) {
        // A null emission does nothing, so the sheet keeps its previous form data and UI.
        value?.let {
            LogHelper.logDebug(
                sheet::class.java,
                "update avatar on collector: ${it.profile?.avatar}"
            )
            sheet.formData = it.copy()
            sheet.updateUi(it)
        }
    }
}
