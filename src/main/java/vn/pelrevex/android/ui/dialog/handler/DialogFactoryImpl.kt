/*
 * Shows a DialogContent as a custom alert dialog or as a detail bottom sheet, choosing by its
 * dialogViewType. Alert button presses go straight to the DialogOnUiHandler, with this object
 * passed as listener. The bottom sheet reports back through onCancelDialogHandle and
 * onDoneDialogHandle, which this class implements as an AppDialogHandlerListener. Active notices
 * are routed back into handlePositive or handleNegative, and every other content only marks the
 * dialog done on the DialogViewModel.
 */
package vn.pelrevex.android.ui.dialog.handler

import android.content.Context

import androidx.fragment.app.FragmentActivity

import vn.pelrevex.android.ui.dialog.DialogViewModel
import vn.pelrevex.android.ui.main.MainActivityHandler
import vn.pelrevex.common.dialog.AppDialogHandlerListener
import vn.pelrevex.common.dialog.model.DialogContent
import vn.pelrevex.common.dialog.model.DialogViewType
import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.common.utils.AppDialogHelper

class DialogFactoryImpl(
    private val activity: FragmentActivity,
    private val viewModel: DialogViewModel,
    private val context: Context,
    private val dialogHandlerListener: DialogOnUiHandler
) : DialogFactory, AppDialogHandlerListener {
    override fun showDialog(content: DialogContent) {
        when (content.dialogViewType) {
            DialogViewType.ALERT_DIALOG -> createAlertDialog(content)
            DialogViewType.BOTTOM_SHEET_DIALOG -> createBottomSheetDialog(content)
        }
    }

    override fun createAlertDialog(content: DialogContent) {
        // A missing title, text or positive label becomes an empty string. The negative label gets
        // no fallback and is passed on as returned.
        val title = AppDialogHelper.getTitleResources(context, content) ?: ""
        val description = AppDialogHelper.getContentText(context, content) ?: ""
        val positiveButton = AppDialogHelper.getPositiveButtonText(context, content) ?: ""
        val negativeButton = AppDialogHelper.getNegativeButtonText(context, content)

        AlertDialogHelper.showCustomNoticeDialog(
            context = context,
            title = title,
            message = description,
            titlePositive = positiveButton,
            titleNegative = negativeButton,
            positiveAction = {
                dialogHandlerListener.handlePositive(activity, viewModel, content, this)
            },
            negativeAction = {
                dialogHandlerListener.handleNegative(viewModel, content, this)
            },
            false
        )
    }

    override fun createBottomSheetDialog(content: DialogContent) {
        // Only ActiveNoticeDialog gets a bottom sheet, and only when the activity implements
        // MainActivityHandler. In every other case nothing is shown.
        if (content is DialogContent.ActiveNoticeDialog) {
            (activity as? MainActivityHandler)?.apply {
                // Inside apply, this is the activity, so the factory is named explicitly to be the
                // sheet's listener.
                showDetailNoticeModalBottomSheet(activity, content, this@DialogFactoryImpl)
            }
        }
    }

    override fun onCancelDialogHandle(content: DialogContent) {
        // Cancelling an active notice sheet goes through handlePositive, which for this type only
        // calls noticeDialogDone.
        if (content is DialogContent.ActiveNoticeDialog) {
            dialogHandlerListener.handlePositive(activity, viewModel, content)
        } else {
            viewModel.noticeDialogDone()
        }
    }

    override fun onDoneDialogHandle(content: DialogContent) {
        if (content is DialogContent.ActiveNoticeDialog) {
            dialogHandlerListener.handleNegative(viewModel, content)
        } else {
            viewModel.noticeDialogDone()
        }
    }
}
