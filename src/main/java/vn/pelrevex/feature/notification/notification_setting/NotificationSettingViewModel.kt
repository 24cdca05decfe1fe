/*
 * Backs a notification-settings screen. loadUserSetting fetches the setting for the logged-in
 * profile, fills in any missing nested objects, keeps it in accountSetting and publishes it
 * through userSetting. handleUIEvent then edits that same stored object in place, and the getters
 * read from it to fill the screen. SaveSetting sends the notification part as JSON in a multipart
 * form and reports the result through a snackbar message id. Any event that arrives before a load
 * finishes is dropped by the null-safe chains, because accountSetting is still null.
 */
package vn.pelrevex.feature.notification.notification_setting

import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import okhttp3.MultipartBody
import retrofit2.HttpException
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.NotificationHelper
import vn.pelrevex.domain.models.notification.NotificationEvent
import vn.pelrevex.domain.models.notification.NotificationSchedule
import vn.pelrevex.domain.models.notification.NotificationScheduleWeek
import vn.pelrevex.domain.models.notification.NotificationSetting
import vn.pelrevex.domain.models.notification.ScheduleWeekdaySelect
import vn.pelrevex.domain.models.user.UserSetting
import vn.pelrevex.domain.usecase.AccountUseCase
import vn.pelrevex.feature.notification.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NotificationSettingViewModel @Inject constructor(
    private val accountUseCase: AccountUseCase
) : CommonViewModel() {

    /** Last loaded setting; edited by UI events and sent on save. */
    private var accountSetting: UserSetting? = null

    /**
     * Starts as null so observers can tell "not loaded yet" apart from a loaded setting; only
     * loadUserSetting emits into it.
     */
    private val _userSetting = MutableStateFlow<UserSetting?>(
        null
    )
    val userSetting: StateFlow<UserSetting?> = _userSetting

    fun getCurrentScheduleWeekly(): NotificationScheduleWeek {
        // Returns a fresh default week when nothing is loaded, so changes made to that returned
        // object are not kept.
        return accountSetting?.notification?.schedule?.weekly ?: NotificationScheduleWeek()
    }

    fun getCurrentScheduleWeekDays(): List<ScheduleWeekdaySelect> {
        // Each call builds a new default list, so the enabled flags never carry over between
        // calls.
        val defaultList = NotificationHelper.getDefaultScheduleWeekdaySelectList()
        val currentDayList = accountSetting?.notification?.schedule?.weekly?.day
            ?: NotificationScheduleWeek().day
        // Enables each default entry whose weekday value is in the stored day list, so stored days
        // [2, 4] enable those two entries. Values that match no entry are ignored.
        currentDayList.forEach { currentDay ->
            val dayInList = defaultList.firstOrNull { it.weekday.value == currentDay }
            dayInList?.isEnabled = true
        }
        return defaultList
    }

    fun getCurrentEventList(): List<NotificationEvent> {
        // Returns an empty list until a setting has been loaded.
        return accountSetting?.notification?.events ?: emptyList()
    }

    fun handleUIEvent(event: UserSettingUIEvent) {
        LogHelper.logDebug(this.javaClass, "handleUIEvent $event")
        when (event) {
            is UserSettingUIEvent.DidChangeIsReceived -> {
                // These edits change the object that was emitted, so userSetting's value changes
                // with no new emission.
                accountSetting?.notification?.active = event.isReceived
            }

            is UserSettingUIEvent.DidChangeEventOptions -> {
                accountSetting?.notification?.events = event.eventList
            }

            is UserSettingUIEvent.ReceivedAllDay -> {
                // Stored inverted: receiving all day means no active period.
                accountSetting?.notification?.schedule?.periodActive = !event.isReceivedAllDay
            }

            is UserSettingUIEvent.DidChangeWeeklyTimeStart -> {
                accountSetting?.notification?.schedule?.weekly?.timeStart = event.timeStart
            }

            is UserSettingUIEvent.DidChangeWeeklyTimeEnd -> {
                accountSetting?.notification?.schedule?.weekly?.timeEnd = event.timeEnd
            }

            is UserSettingUIEvent.DidChangeWeeklyDays -> {
                // The whole stored day list is replaced by the weekday values of the enabled
                // entries only.
                val enabledDayList = event.weekDays.filter {
                    it.isEnabled
                }.map {
                    it.weekday.value
                }
                LogHelper.logDebug(this.javaClass, "enabledDayList: $enabledDayList")
                accountSetting?.notification?.schedule?.weekly?.day = enabledDayList
            }

            is UserSettingUIEvent.DidChangeRemindSendGov -> {
                // The boolean is stored as 1 for true and 0 for false.
                accountSetting?.remindSendGov = if (event.isRemind) 1 else 0
            }

            is UserSettingUIEvent.SaveSetting -> {
                saveUserSetting()
            }
        }
    }

    fun loadUserSetting() {
        // Returns quietly when there is no profile or its id is not an integer.
        val userId = AppState.instance.profile?.id?.toIntOrNull() ?: return
        launch {
            injectLoading(accountUseCase.getUserSettingById(userId.toString()))
                .catch {
                    // On an HTTP error the retry callback re-runs the whole load. Errors that are
                    // not HTTP errors are passed on as null.
                    handleAPIException(it as? HttpException) {
                        loadUserSetting()
                    }
                }.collect {
                    // A response with no result becomes a default setting with remindSendGov set
                    // to 1.
                    val result = it?.result ?: UserSetting(
                        userId,
                        null,
                        null,
                        NotificationSetting(),
                        1
                    )
                    // Filling in these nested defaults lets the null-safe chains in handleUIEvent
                    // reach the weekly fields.
                    if (result.notification == null) {
                        result.notification = NotificationSetting()
                    }
                    if (result.notification?.schedule == null) {
                        result.notification?.schedule = NotificationSchedule()
                    }
                    if (result.notification?.schedule?.weekly == null) {
                        result.notification?.schedule?.weekly = NotificationScheduleWeek()
                    }
                    accountSetting = result
                    _userSetting.emit(result)
                }
        }
    }

    private fun saveUserSetting() {
        // Nothing is sent until a setting with a notification has been loaded.
        val notification = accountSetting?.notification ?: return
        // Defaults to 1, the same value the load path uses.
        val remindSendGov = accountSetting?.remindSendGov ?: 1
        val userId = accountSetting?.userId ?: return
        // Gson serialises the whole notification object, including every in-place edit.
        val notificationString = Gson().toJson(notification)
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("userId", userId.toString())
            .addFormDataPart("notification", notificationString)
            .addFormDataPart("remindSendGov", remindSendGov.toString())
            .build()
        launch {
            injectLoading(
                accountUseCase
                    .updateUserSettingNotification(requestBody)
            )
                .catch {
                    // The retry rebuilds the request from the current accountSetting, so edits
                    // made since the failure are included.
                    handleAPIException(it as? HttpException) {
                        saveUserSetting()
                    }
                }.collect {
                    // Success is judged by whether a notification came back in the result.
                    if (it?.result?.notification != null) {
                        _snackbarMessageId.emit(R.string.common_ok)
                    } else {
                        _snackbarMessageId.emit(R.string.common_failed)
                    }
                }
        }
    }

}
