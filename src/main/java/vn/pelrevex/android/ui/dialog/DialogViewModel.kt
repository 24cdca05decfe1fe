/*
 * Decides which app dialog to show, one at a time, and publishes it to the UI through
 * dialogContent. prepareDialog loads or takes the dialog's data, builds the setting to save and
 * checks it against the stored setting. When the check passes, it gives the resulting content to
 * an AppDialogManager, whose handler writes the content into the state flow. The UI is expected to
 * call noticeDialogDone when a dialog closes, which clears the flow and tells the manager.
 * isActiveNoticeChecked separately records when the NOTICE step has finished, whether or not a
 * notice was shown.
 */
package vn.pelrevex.android.ui.dialog

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import vn.pelrevex.android.ui.dialog.handler.DialogHandlerImpl
import vn.pelrevex.common.dialog.model.AppDialogManager
import vn.pelrevex.common.dialog.model.AppDialogType
import vn.pelrevex.common.dialog.model.DialogContent
import vn.pelrevex.common.dialog.model.DialogFetchDataResult
import vn.pelrevex.data.local.LastNoticeRepository
import vn.pelrevex.domain.models.utils.SavableSetting
import vn.pelrevex.domain.usecase.AccountUseCase
import vn.pelrevex.domain.usecase.DataStoreUseCase

@HiltViewModel
class DialogViewModel @Inject constructor(
    private val dataStoreUseCase: DataStoreUseCase,
    accountUseCase: AccountUseCase,
    private val lastNoticeRepository: LastNoticeRepository,
) : DialogHandlerImpl(dataStoreUseCase, accountUseCase, lastNoticeRepository) {
    /**
     * Content only reaches the UI through the handler registered in init, never by writing
     * _dialogContent directly from prepareDialog.
     */
    private val dialogManager = AppDialogManager()

    private val _dialogContent = MutableStateFlow<DialogContent?>(null)
    val dialogContent: StateFlow<DialogContent?> = _dialogContent

    // True once the active notice step is over: no unread notice to show, or its sheet was closed.
    private val _isActiveNoticeChecked = MutableStateFlow(false)
    val isActiveNoticeChecked: StateFlow<Boolean> = _isActiveNoticeChecked

    init {
        // Registered in init so that it exists before any addContent call from prepareDialog.
        dialogManager.setHandler {
            _dialogContent.value = it
        }
    }

    //region prepare dialog
    fun prepareDialog(type: AppDialogType, result: DialogFetchDataResult? = null) {
        launch {
            // A result passed in by the caller skips the fetch for this type entirely.
            val data = result ?: loadDialogData(type)
            val saveSetting = buildSaveSetting(data)
            // The condition check runs inside the callback that loadCurrentSetting invokes with
            // the stored setting, which may be null.
            loadCurrentDialogSetting(type) { setting ->
                //verify condition to show dialog
                if (verifyCondition(setting, saveSetting)) {
                    // If buildSaveSetting returned null, no content is built even when the
                    // condition passed.
                    val content = saveSetting?.let {
                        createDialogContent(data, it, setting)
                    }
                    content?.let {
                        dialogManager.addContent(it)
                    }
                    // This covers a NOTICE that passed the check but produced no content. Without
                    // this line, anyone waiting on isActiveNoticeChecked would never see it become
                    // true.
                    if (content == null && type == AppDialogType.NOTICE) _isActiveNoticeChecked.value = true
                } else if (type == AppDialogType.NOTICE) {
                    _isActiveNoticeChecked.value = true
                }
            }
        }
    }

    fun noticeDialogDone() {
        // reset content
        if (_dialogContent.value != null) {
            // The type is checked before resetDialog, because resetDialog clears the value being
            // tested.
            if (_dialogContent.value is DialogContent.ActiveNoticeDialog) _isActiveNoticeChecked.value = true
            resetDialog()
            // The flow is cleared before markDone, so any content the manager hands to the handler
            // during markDone is not wiped by the reset.
            dialogManager.markDone()
        }
    }

    private fun resetDialog() {
        _dialogContent.value = null
    }

    private suspend fun loadCurrentDialogSetting(type: AppDialogType, callBack: ((SavableSetting?) -> Unit)? = null) {
        loadCurrentSetting(type, callBack)
    }

    private suspend fun loadDialogData(type: AppDialogType): DialogFetchDataResult {
        // The when expression must cover every AppDialogType, so adding a type requires a branch
        // here.
        return when (type) {
            AppDialogType.DEVICE_SERVICE -> fetchServiceNoticeDeviceList()
            AppDialogType.DEVICE_SENT_GOV -> fetchSentGovDeviceList()
            AppDialogType.NOTICE_UPDATE -> {
                // NOTICE_UPDATE never fetches anything. It always goes on with a failure result,
                // unless the caller supplied one.
                DialogFetchDataResult.LoadDialogDataFail
            }
            AppDialogType.NOTICE -> fetchActiveNotice()
        }
    }
    //endregion

    //region save dialog setting
    fun saveDialogSetting(content: DialogContent, setting: SavableSetting) {
        // Runs asynchronously, and the caller does not wait for the save to finish.
        launch {
            saveSetting(content, setting)
        }
    }
    //endregion
}
