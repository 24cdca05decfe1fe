/*
 * Bottom sheet with one notice: its title and its text (HTML, in a web view). Opened by the startup
 * dialogs with an active notice, it reports back to their listener: "mark as read" is done (the
 * notice is saved as read and not shown again), closing it any other way is cancel. Opened from a
 * notice list, it only shows the notice.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.noticeDetailModal

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import vn.pelrevex.common.R
import vn.pelrevex.common.dialog.AppDialogHandlerListener
import vn.pelrevex.common.dialog.model.DialogContent
import vn.pelrevex.domain.models.notice.Notice
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.databinding.BottomSheetModalNoticeDetailBinding

class NoticeDetailModalBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetModalNoticeDetailBinding

    private var notice: Notice? = null
    private var content: DialogContent.ActiveNoticeDialog? = null
    private var listener: AppDialogHandlerListener? = null

    /**
     * Set once the listener has been told, so a sheet that is marked read and then dismissed
     * reports only once.
     */
    private var isReported = false

    fun setup(item: DialogContent.ActiveNoticeDialog, listener: AppDialogHandlerListener?) {
        this.content = item
        this.notice = item.notice
        this.listener = listener
    }

    fun setup(notice: Notice) {
        this.notice = notice
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetModalNoticeDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.isLoading = false
        binding.hasItems = notice != null
        notice?.let { showNotice(it) }
        // Only a notice from the startup dialogs can be marked read.
        binding.btnMarkAsRead.isGone = content == null
        binding.btnMarkAsRead.setOnClickListener {
            content?.let { report { listener?.onDoneDialogHandle(it) } }
            dismiss()
        }
        binding.btnClose.setOnClickListener { dismiss() }
    }

    private fun showNotice(notice: Notice) {
        binding.title.text = notice.title.orEmpty()
        binding.content.loadDataWithBaseURL(null, notice.content.orEmpty(), "text/html", "UTF-8", null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        content?.let { report { listener?.onCancelDialogHandle(it) } }
    }

    private fun report(action: () -> Unit) {
        if (isReported) return
        isReported = true
        // Told on the main thread's next turn: dismiss() pops this sheet's back-stack entry only
        // after onDismiss, and inclusively, so a sheet that the listener opens at once (the
        // profile sheet, when the profile's answer is already there) would be popped with it.
        Handler(Looper.getMainLooper()).post(action)
    }
}
