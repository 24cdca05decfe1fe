/*
 * Opens the email-confirm bottom sheet on the fragment's activity each time true arrives; false
 * values are ignored.
 */
package vn.pelrevex.feature.auth.login07

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.feature.share.bottomSheet.modal.emailConfirm.EmailConfirmModalBottomSheetFragment

class LoginSevenEmailConfirmCollector(private val fragment: LoginSevenFragment) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val bool = value as Boolean
        if (bool) {
            val activity = fragment.requireActivity()
            // The fragment itself receives the sheet's callbacks, so it must implement
            // EmailConfirmDialogListener or this cast throws.
            fragment.showEmailConfirmBottomSheet(
                activity,
                fragment as EmailConfirmModalBottomSheetFragment.EmailConfirmDialogListener
            )
        }
    }
}
