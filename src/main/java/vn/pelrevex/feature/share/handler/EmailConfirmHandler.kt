/*
 * Opens the sheet where the user types the code the server e-mailed for a two-factor sign-in; the
 * code comes back through the listener.
 */
package vn.pelrevex.feature.share.handler

import androidx.fragment.app.FragmentActivity
import vn.pelrevex.feature.share.bottomSheet.modal.emailConfirm.EmailConfirmModalBottomSheetFragment

interface EmailConfirmHandler {
    fun showEmailConfirmBottomSheet(
        activity: FragmentActivity,
        listener: EmailConfirmModalBottomSheetFragment.EmailConfirmDialogListener
    )
}
