/*
 * How DeviceModifyServiceExpiryFragment reacts to its view model's events: toast ids are shown,
 * a checked form opens the confirm sheet, and a successful change closes the screen.
 */
package vn.pelrevex.feature.account.ui.business.deviceModifyServiceExpiryDate

import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster
import vn.pelrevex.feature.account.ui.business.showConfirmDialog

internal suspend fun Flow<Int>.collectToastMessageId(toaster: Toaster) {
    collect { messageId -> toaster.show(messageId) }
}

/**
 * Each continue event replaces a sheet still open with one for the new form; the fragment keeps
 * it so it can close it.
 */
internal suspend fun Flow<DeviceModifyServiceExpiryFormData>.collectContinueEvent(
    fragment: DeviceModifyServiceExpiryFragment
) {
    collect { formData ->
        fragment.dialog?.dismiss()
        fragment.dialog = fragment.showConfirmDialog(formData)
    }
}

/**
 * A successful change closes any open sheet and leaves the screen the way the back button does.
 */
internal suspend fun Flow<Boolean>.collectSuccessEvent(fragment: DeviceModifyServiceExpiryFragment) {
    collect { isSuccess ->
        if (isSuccess) {
            fragment.dialog?.dismiss()
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
