/*
 * Carries out the UI effects of app dialogs. It prepares content for a dialog type and hands it to
 * a callback. It also reacts to the positive and negative buttons according to the content type.
 * isOnHandler is set to true whenever the positive action leaves the current screen, for the Play
 * Store or the service notice activity, and it is never reset here.
 */
package vn.pelrevex.android.ui.dialog.handler

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import vn.pelrevex.android.ui.dialog.DialogViewModel
import vn.pelrevex.android.ui.features.serviceNotice.DeviceServiceNoticeActivity
import vn.pelrevex.common.dialog.AppDialogHandlerListener
import vn.pelrevex.common.dialog.model.AppDialogType
import vn.pelrevex.common.dialog.model.DialogContent
import vn.pelrevex.common.dialog.model.DialogFetchDataResult
import vn.pelrevex.common.utils.checkNewVersionUpdate
import vn.pelrevex.common.utils.openAppInPlayStore
import vn.pelrevex.feature.share.handler.BaseDeviceHandler

class DialogOnUiHandlerImpl(
) : DialogOnUiHandler {
    override var isOnHandler: Boolean = false
    /**
     * Only NOTICE_UPDATE does any work. For every other type the callback is never called.
     */
    override fun prepareDialogOnUi(context: Context,type: AppDialogType,callBack: (DialogFetchDataResult) -> Unit) {
        when (type) {
            AppDialogType.NOTICE_UPDATE -> checkUpdateVersion(context,callBack)
            else -> {}
        }
    }

    override fun checkUpdateVersion(context: Context,callBack: (DialogFetchDataResult) -> Unit){
        // The callback runs only when a newer version is reported, wrapped as
        // LoadAppUpdateSuccess. When there is no update it is not called.
        context.checkNewVersionUpdate(onHasNewVersion = {
            callBack(DialogFetchDataResult.LoadAppUpdateSuccess(it))
        })
    }

    override fun handlePositive(
        activity: FragmentActivity,
        viewModel: DialogViewModel,
        content: DialogContent,
        listener: AppDialogHandlerListener?
    ) {
        when (content) {
            is DialogContent.ActiveNoticeDialog -> {
                viewModel.noticeDialogDone()
            }

            is DialogContent.AppUpdateDialog -> {
                isOnHandler = true
                activity.openAppInPlayStore()
            }

            is DialogContent.SentGovDialog -> {
                (activity as? BaseDeviceHandler)?.apply {
                    // Only activities that implement BaseDeviceHandler open the sheet. The
                    // listener is forwarded so the sheet can report back.
                    openGovAlertDeviceBottomSheet("", content, activity, listener)
                }
            }

            is DialogContent.ServiceNoticeDialog -> {
                val intent = Intent(activity,DeviceServiceNoticeActivity::class.java)
                isOnHandler = true
                activity.startActivity(intent)
            }
        }
    }

    override fun handleNegative(
        viewModel: DialogViewModel,
        content: DialogContent,
        listener: AppDialogHandlerListener?
    ) {
        // Every content type takes this path: its own setting is saved before the dialog is marked
        // done.
        viewModel.saveDialogSetting(content,content.setting)
        viewModel.noticeDialogDone()
    }
}
