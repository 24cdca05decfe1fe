/*
 * Implementation of EmailConfirmHandler: shows one e-mail confirm sheet at a time on the
 * activity's fragment manager (an attached one is shown again, as the report handler does).
 */
package vn.pelrevex.feature.share.handler

import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import vn.pelrevex.feature.share.bottomSheet.modal.emailConfirm.EmailConfirmModalBottomSheetFragment

class EmailConfirmHandlerImpl : EmailConfirmHandler {

    override fun showEmailConfirmBottomSheet(
        activity: FragmentActivity,
        listener: EmailConfirmModalBottomSheetFragment.EmailConfirmDialogListener
    ) {
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        val prev = activity.supportFragmentManager
            .findFragmentByTag(EmailConfirmModalBottomSheetFragment.TAG) as? BottomSheetDialogFragment
        if (prev == null) {
            EmailConfirmModalBottomSheetFragment(listener, RESULT_KEY)
                .show(fragmentTransaction, EmailConfirmModalBottomSheetFragment.TAG)
        } else {
            fragmentTransaction.remove(prev)
            prev.show(fragmentTransaction, EmailConfirmModalBottomSheetFragment.TAG)
        }
    }

    companion object {
        const val RESULT_KEY = "FORM_EMAIL_CONFIRM_CODE"
    }
}
