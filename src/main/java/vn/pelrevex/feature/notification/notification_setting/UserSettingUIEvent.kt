/*
 * Edits the notification setting screen sends to its view model's handleUIEvent.
 */
package vn.pelrevex.feature.notification.notification_setting

import vn.pelrevex.domain.models.notification.NotificationEvent
import vn.pelrevex.domain.models.notification.ScheduleWeekdaySelect

/**
 * Every event except SaveSetting carries the new value of one setting. SaveSetting carries none
 * and asks for the whole setting to be saved.
 */
sealed class UserSettingUIEvent {
    data class DidChangeIsReceived(val isReceived: Boolean) : UserSettingUIEvent()
    data class ReceivedAllDay(val isReceivedAllDay: Boolean) : UserSettingUIEvent()
    /** Seconds since midnight. */
    data class DidChangeWeeklyTimeStart(val timeStart: Int) : UserSettingUIEvent()
    data class DidChangeWeeklyTimeEnd(val timeEnd: Int) : UserSettingUIEvent()
    /**
     * Carries the whole selection of days, not the one day that was toggled.
     */
    data class DidChangeWeeklyDays(val weekDays: List<ScheduleWeekdaySelect>) : UserSettingUIEvent()
    /**
     * Carries the whole list of chosen event options.
     */
    data class DidChangeEventOptions(val eventList: List<NotificationEvent>) : UserSettingUIEvent()
    data class DidChangeRemindSendGov(val isRemind: Boolean) : UserSettingUIEvent()
    data object SaveSetting : UserSettingUIEvent()
}
