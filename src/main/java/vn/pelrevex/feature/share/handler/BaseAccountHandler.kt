/*
 * Sheets the account screens open: the profile editor (returned, so the caller can listen for its
 * dismissal) and the detail of one notice.
 */
package vn.pelrevex.feature.share.handler

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import vn.pelrevex.domain.models.notice.Notice

interface BaseAccountHandler {
    fun openProfileEditBottomSheet(activity: FragmentActivity): BottomSheetDialogFragment

    fun showDetailNoticeModalBottomSheet(fragmentManager: FragmentManager, notice: Notice)
}
