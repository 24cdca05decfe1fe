/*
 * Decides which startup dialog to show for four kinds of content (active notices, app updates,
 * government-sent alerts and device service expiry) and remembers what the user has already seen.
 * A fetch method loads fresh data into a DialogFetchDataResult, and buildSaveSetting turns that
 * result into a SavableSetting for the current user. loadCurrentSetting reads the stored setting,
 * verifyCondition compares old with new, createDialogContent builds the dialog, and saveSetting
 * persists the new state. Notices are tracked as one LastNotice row per read notice, while the
 * other three kinds go through the data store keyed by their setting class.
 */
package vn.pelrevex.android.ui.dialog.handler

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.dialog.model.AppDialogType
import vn.pelrevex.common.dialog.model.DialogContent
import vn.pelrevex.common.dialog.model.DialogFetchDataResult
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.DeviceHelper
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.data.database.entity.LastNotice
import vn.pelrevex.data.local.LastNoticeRepository
import vn.pelrevex.domain.models.device.DeviceExpireStatus
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.domain.models.utils.AppUpdateVersionSetting
import vn.pelrevex.domain.models.utils.DeviceServiceNoticeSetting
import vn.pelrevex.domain.models.utils.GovAlertSetting
import vn.pelrevex.domain.models.utils.NoticeSetting
import vn.pelrevex.domain.models.utils.SavableSetting
import vn.pelrevex.domain.models.utils.SavableSettingHelper
import vn.pelrevex.domain.usecase.AccountUseCase
import vn.pelrevex.domain.usecase.DataStoreUseCase

@HiltViewModel
open class DialogHandlerImpl @Inject constructor(
        private val dataStoreUseCase: DataStoreUseCase,
        val accountUseCase: AccountUseCase,
        private val lastNoticeRepository: LastNoticeRepository
) : CommonViewModel(), DialogHandler {

    /**
     * Read once when the view model is built, so later login or logout in AppState is not seen
     * here; fetchSentGovDeviceList reads AppState directly instead.
     */
    val profile: UserProfile? = AppState.instance.profile

    override fun buildSaveSetting(result: DialogFetchDataResult): SavableSetting? {
        // Settings are keyed by user, so with no signed-in profile every result type yields null.
        val userId = profile?.id ?: return null
        return when (result) {
            is DialogFetchDataResult.LoadActiveNoticeSuccess -> {
                // Notices without an id are skipped, e.g. ids [3, null, 7] give [3, 7]; if none
                // remain, null is returned so an empty list is never saved.
                val listId = mutableListOf<Int>()
                result.response.result?.forEach {
                    it.id?.let { id -> listId.add(id) }
                }
                if (listId.toList().isNotEmpty()) {
                    NoticeSetting.buildSaveSetting(userId, listId.toList(), null)
                } else {
                    null
                }

            }
            is DialogFetchDataResult.LoadAppUpdateSuccess -> {
                AppUpdateVersionSetting.buildSaveSetting(userId, result.versionCode)
            }
            is DialogFetchDataResult.LoadSentGovSuccess -> {
                GovAlertSetting.buildSaveSetting(userId, result.response)
            }
            is DialogFetchDataResult.LoadServiceNoticeSuccess -> {
                // A missing result list counts as zero devices, giving zero for both counts.
                val list = result.response.result.orEmpty()
                val expiredDeviceCount =
                        list.count { DeviceHelper.getStatusExpireDevice(it) == DeviceExpireStatus.EXPIRED }
                val almostExpireDeviceCount =
                        list.count { DeviceHelper.getStatusExpireDevice(it) == DeviceExpireStatus.ALMOST_EXPIRED }
                // When the server sends no timestamp, the current time is converted from
                // milliseconds to seconds as the fallback.
                val timestamp = result.response.timestamp
                    ?: (System.currentTimeMillis() / 1000)
                DeviceServiceNoticeSetting.buildSaveSetting(
                        userId, expiredDeviceCount, almostExpireDeviceCount, timestamp
                )
            }
            is DialogFetchDataResult.LoadDialogDataFail -> null
        }
    }

    /**
     * The callback fires at most once, with the first value or error, but collection continues
     * afterwards, so this call only returns when the underlying flow completes.
     */
    override suspend fun loadCurrentSetting(
            type: AppDialogType?,
            callBack: ((SavableSetting?) -> Unit)?
    ) {
        // Shared by both branches so repeated emissions from a live flow do not re-invoke the
        // callback.
        var isFirstCallBack = true
        if (type == AppDialogType.NOTICE) {
            // With no profile, read notices are looked up under an empty user id, which is the
            // same key saveSetting writes with.
            val userId = profile?.id ?: ""
            lastNoticeRepository.getReadNoticeList(userId).catch {
                SentryHelper.capture(it)
            }.collect {
                // Stored notice ids are strings (see saveSetting) and are turned back into Int to
                // match server notice ids.
                val listNoticeId = it.map { noticeId ->
                    noticeId.noticeId.toInt()
                }
                val setting = NoticeSetting.buildSaveSetting(userId, listNoticeId, null)
                if (isFirstCallBack) {
                    isFirstCallBack = false
                    callBack?.invoke(setting)
                }
            }

        } else {
            // Maps the dialog type to the class used as the data store key; for a null or unmapped
            // type nothing is read and the callback is never invoked.
            val clazz = when (type) {
                AppDialogType.DEVICE_SERVICE -> DeviceServiceNoticeSetting::class.java
                AppDialogType.DEVICE_SENT_GOV -> GovAlertSetting::class.java
                AppDialogType.NOTICE_UPDATE -> AppUpdateVersionSetting::class.java
                else -> null
            }

            clazz?.let {
                dataStoreUseCase.getSavableSetting(it).catch { exception ->
                    LogHelper.logDebug(
                            javaClass, "exception on load current setting: ${exception.message}"
                    )
                    SentryHelper.capture(exception)

                    // On failure the caller still receives one callback with null, unless a value
                    // was already delivered.
                    if (isFirstCallBack) {
                        isFirstCallBack = false
                        callBack?.invoke(null)
                    }
                }.collect {
                    if (isFirstCallBack) {
                        isFirstCallBack = false
                        callBack?.invoke(it)
                    }

                }
            }
        }


    }

    /**
     * Notice dialogs ignore the setting argument and record the shown notice itself; the other
     * kinds persist the passed setting.
     */
    override suspend fun saveSetting(content: DialogContent?, setting: SavableSetting?) {
        when (content) {
            is DialogContent.ActiveNoticeDialog -> {
                val noticeId = content.notice.id.toString() ?: return
                val userId = profile?.id ?: ""
                val lastNotice = LastNotice(
                        userId = userId, noticeId = noticeId, hasRead = true
                )
                // Insert failures are logged and reported but not rethrown, so the dialog flow
                // carries on.
                try {
                    lastNoticeRepository.insertLastNotice(lastNotice)
                } catch (ex: Exception) {
                    LogHelper.logDebug(javaClass, "save Notice setting err: ${ex.message}")
                    SentryHelper.capture(ex)
                }

            }
            is DialogContent.AppUpdateDialog -> {
                // The setting is saved only when its runtime type matches the dialog kind; a null
                // or mismatched setting is dropped without error.
                val saveSetting = (setting as? AppUpdateVersionSetting)
                if (saveSetting != null) {
                    dataStoreUseCase.saveSavableSetting(saveSetting, AppUpdateVersionSetting::class.java)
                }
            }
            is DialogContent.SentGovDialog -> {
                val saveSetting = (setting as? GovAlertSetting)
                if (saveSetting != null) {
                    dataStoreUseCase.saveSavableSetting(saveSetting, GovAlertSetting::class.java)
                }
            }
            is DialogContent.ServiceNoticeDialog -> {
                val saveSetting = (setting as? DeviceServiceNoticeSetting)
                if (saveSetting != null) {
                    dataStoreUseCase.saveSavableSetting(saveSetting, DeviceServiceNoticeSetting::class.java)
                }
            }
            // Null content saves nothing.
            null -> {}
        }
    }

    /**
     * Delegates the decision of whether the new setting warrants showing a dialog, given what was
     * stored before.
     */
    override fun verifyCondition(oldSetting: SavableSetting?, newSetting: SavableSetting?): Boolean {
        return SavableSettingHelper.validateCondition(oldSetting, newSetting)
    }

    override fun createDialogContent(
            result: DialogFetchDataResult,
            savableSetting: SavableSetting,
            oldSetting: SavableSetting?
    ): DialogContent? {
        // Each success type goes to its own builder; a failed load never produces a dialog.
        return when (result) {
            is DialogFetchDataResult.LoadActiveNoticeSuccess -> {
                createActiveNoticeDialogContent(result, savableSetting, oldSetting)
            }
            is DialogFetchDataResult.LoadAppUpdateSuccess -> {
                createAppUpdateDialogContent(result, savableSetting)
            }
            is DialogFetchDataResult.LoadSentGovSuccess -> {
                createSentGovDialogContent(result, savableSetting)
            }
            is DialogFetchDataResult.LoadServiceNoticeSuccess -> {
                createServiceNoticeDialogContent(result, savableSetting)
            }
            is DialogFetchDataResult.LoadDialogDataFail -> {
                null
            }

        }
    }

    override fun createSentGovDialogContent(
            result: DialogFetchDataResult.LoadSentGovSuccess, savableSetting: SavableSetting
    ): DialogContent {
        return DialogContent.SentGovDialog(result.response.result, savableSetting)
    }


    override fun createServiceNoticeDialogContent(
            result: DialogFetchDataResult.LoadServiceNoticeSuccess, savableSetting: SavableSetting
    ): DialogContent {
        // Uses the same expiry classification as buildSaveSetting, so the counts shown match the
        // counts stored.
        val listDevices = result.response.result.orEmpty()
        var expiredDeviceCount = 0
        var almostExpiredDeviceCount = 0
        listDevices.forEach {
            when (DeviceHelper.getStatusExpireDevice(it)) {
                DeviceExpireStatus.EXPIRED -> expiredDeviceCount++
                DeviceExpireStatus.ALMOST_EXPIRED -> almostExpiredDeviceCount++
                else -> {}
            }
        }
        return DialogContent.ServiceNoticeDialog(
                expiredDeviceCount, almostExpiredDeviceCount, savableSetting
        )
    }

    override fun createActiveNoticeDialogContent(
            result: DialogFetchDataResult.LoadActiveNoticeSuccess, savableSetting: SavableSetting, oldSetting: SavableSetting?
    ): DialogContent? {
        val notices = result.response.result.orEmpty()
        // Example: server ids [5, 8, 9] with stored read ids [5, 9] selects 8; if every id is
        // already read, null is returned and no notice dialog is shown.
        val realNoticeIds = notices.mapNotNull { it.id }
        val oldNoticeIds = (oldSetting as? NoticeSetting)?.listNoticeId.orEmpty()
        // first notice the user has not read yet
        val requireNoticeId = realNoticeIds.find {
            it !in oldNoticeIds
        } ?: return null
        // Finds the notice object for the chosen id; if ids repeat, the first match is used.
        val notice = notices.firstOrNull { it.id == requireNoticeId } ?: return null
        return DialogContent.ActiveNoticeDialog(notice, savableSetting)
    }

    override fun createAppUpdateDialogContent(
            result: DialogFetchDataResult.LoadAppUpdateSuccess, savableSetting: SavableSetting
    ): DialogContent {
        // Carries only the setting; the fetched result is not used in the content.
        return DialogContent.AppUpdateDialog(savableSetting)
    }

    override suspend fun fetchActiveNotice(): DialogFetchDataResult =
            async {
                // Starts as failure and is replaced by the last non-null emission, so an error or
                // only-null emissions leave it as failure.
                var result: DialogFetchDataResult = DialogFetchDataResult.LoadDialogDataFail
                withCommonRetry(accountUseCase.fetchNoticeActiveList("vi")).catch {
                    // Errors go to the shared API handler with an empty callback, and the result
                    // stays as failure.
                    handleAPIException(it as? Exception) { }
                }.collect {
                    if (it != null) {
                        result = DialogFetchDataResult.LoadActiveNoticeSuccess(it)
                    }
                }
                return@async result
            } ?: DialogFetchDataResult.LoadDialogDataFail

    override suspend fun fetchSentGovDeviceList(): DialogFetchDataResult =
            async {
                // Starts as null, so a missing user or no data makes the block return null, which
                // the elvis below turns into failure.
                var result: DialogFetchDataResult? = null
                val userId = AppState.instance.profile?.id
                if (userId == null) {
                    return@async result
                } else {
                    // Retries and errors are handled as in fetchActiveNotice; only non-null
                    // emissions count as success.
                    withCommonRetry(injectLoading(commonUseCase.getAlertSendGov(userId, false))).catch {
                        handleAPIException(it as? Exception)
                    }.collect {
                        if (it != null) {
                            result = DialogFetchDataResult.LoadSentGovSuccess(it)
                        }
                    }
                }
                return@async result
            } ?: DialogFetchDataResult.LoadDialogDataFail

    override suspend fun fetchServiceNoticeDeviceList(): DialogFetchDataResult {
        // Returns failure immediately without a request when no profile was captured at
        // construction.
        val userId = profile?.id ?: return DialogFetchDataResult.LoadDialogDataFail
        return async {
            var result: DialogFetchDataResult = DialogFetchDataResult.LoadDialogDataFail
            deviceUseCase.getDeviceList(
                    -1, basePageSize, userId, false
            ).catch { SentryHelper.capture(it) }.collect {
                if (it != null) {
                    result = DialogFetchDataResult.LoadServiceNoticeSuccess(it)
                }
            }
            // The last non-null page received wins; if none arrives, the result stays as failure.
            return@async result
        } ?: DialogFetchDataResult.LoadDialogDataFail
    }
}
