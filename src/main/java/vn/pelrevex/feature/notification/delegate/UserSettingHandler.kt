/*
 * Opens the pickers of the notification setting screen: the event types pushed to the app and the
 * week days of the schedule. Each picker reports its whole list back to the listener.
 */
package vn.pelrevex.feature.notification.delegate

import androidx.fragment.app.FragmentActivity
import vn.pelrevex.domain.models.notification.NotificationEvent
import vn.pelrevex.domain.models.notification.ScheduleWeekdaySelect
import vn.pelrevex.feature.notification.eventOptionPicker.EventOptionPickerBottomSheetFragment.EventOptionPickerDialogListener
import vn.pelrevex.feature.notification.weekDayPicker.WeekDayPickerBottomSheetFragment.WeekDayPickerDialogListener

interface UserSettingHandler {
    fun showSelectEventOptionBottomSheet(
        activity: FragmentActivity,
        eventList: List<NotificationEvent>,
        listener: EventOptionPickerDialogListener
    )

    fun showSelectWeekDayBottomSheet(
        activity: FragmentActivity,
        weekDaySelectList: List<ScheduleWeekdaySelect>,
        listener: WeekDayPickerDialogListener
    )
}
