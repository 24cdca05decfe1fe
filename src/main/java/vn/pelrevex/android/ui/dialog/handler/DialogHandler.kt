/*
 * Declares the data side of app dialogs. It fetches active notices, service notice devices and
 * sent-gov devices as DialogFetchDataResult values. It turns a result into a SavableSetting and
 * into the matching DialogContent. It also loads, compares and saves those settings per dialog
 * type.
 */
package vn.pelrevex.android.ui.dialog.handler

import vn.pelrevex.common.dialog.model.AppDialogType
import vn.pelrevex.common.dialog.model.DialogContent
import vn.pelrevex.common.dialog.model.DialogFetchDataResult
import vn.pelrevex.domain.models.utils.SavableSetting

interface DialogHandler {
    /**
     * Suspends, but delivers the loaded setting through the callback rather than as a return
     * value.
     */
    suspend fun loadCurrentSetting(type: AppDialogType?, callBack: ((SavableSetting?) -> Unit)?)
    suspend fun saveSetting(content: DialogContent?, setting: SavableSetting?)
    fun verifyCondition(oldSetting: SavableSetting?, newSetting: SavableSetting?): Boolean
    fun buildSaveSetting(result: DialogFetchDataResult): SavableSetting?
    /**
     * oldSetting defaults to null. Only the active notice builder takes it as well.
     */
    fun createDialogContent(result: DialogFetchDataResult, savableSetting: SavableSetting,oldSetting: SavableSetting? = null):DialogContent?
    fun createAppUpdateDialogContent(result: DialogFetchDataResult.LoadAppUpdateSuccess, savableSetting: SavableSetting):DialogContent
    fun createServiceNoticeDialogContent(result: DialogFetchDataResult.LoadServiceNoticeSuccess, savableSetting: SavableSetting):DialogContent
    fun createActiveNoticeDialogContent(result: DialogFetchDataResult.LoadActiveNoticeSuccess, savableSetting: SavableSetting,oldSetting: SavableSetting? = null):DialogContent?
    fun createSentGovDialogContent(result: DialogFetchDataResult.LoadSentGovSuccess, savableSetting: SavableSetting):DialogContent

    suspend fun fetchActiveNotice(): DialogFetchDataResult
    suspend fun fetchServiceNoticeDeviceList(): DialogFetchDataResult
    suspend fun fetchSentGovDeviceList(): DialogFetchDataResult
}
