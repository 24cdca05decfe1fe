/*
 * Opens the account sheets on the given fragment manager, replacing a copy of the same sheet that
 * is still attached (the pattern of the other handlers).
 */
package vn.pelrevex.feature.share.handler

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import vn.pelrevex.domain.models.notice.Notice
import vn.pelrevex.feature.share.bottomSheet.modal.noticeDetailModal.NoticeDetailModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.profileEdit.ProfileEditModalBottomSheet

/**
 * Each sheet is built fresh and handed to show, which swaps it for any copy with the same tag in
 * one transaction.
 */
class BaseAccountHandlerImpl : BaseAccountHandler {

    override fun openProfileEditBottomSheet(activity: FragmentActivity): BottomSheetDialogFragment {
        val sheet = ProfileEditModalBottomSheet()
        // Uses the activity's own supportFragmentManager. The same instance that was shown is
        // returned, so the caller can listen on exactly that sheet.
        show(activity.supportFragmentManager, sheet, ProfileEditModalBottomSheet.TAG)
        return sheet
    }

    override fun showDetailNoticeModalBottomSheet(fragmentManager: FragmentManager, notice: Notice) {
        // setup runs before show, so the sheet holds the notice before its transaction is
        // committed.
        val sheet = NoticeDetailModalBottomSheetFragment().apply { setup(notice) }
        show(fragmentManager, sheet, "NoticeDetailModalBottomSheetFragment")
    }

    /**
     * The old sheet is removed in the same transaction that adds the new one, so at most one
     * fragment with this tag is left. addToBackStack(null) puts the swap on the back stack, and
     * show commits the transaction.
     */
    private fun show(fragmentManager: FragmentManager, sheet: BottomSheetDialogFragment, tag: String) {
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.findFragmentByTag(tag)?.let { transaction.remove(it) }
        transaction.addToBackStack(null)
        sheet.show(transaction, tag)
    }
}
