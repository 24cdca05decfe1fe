/*
 * Shows the notification setting pickers as bottom sheets in the activity; a sheet already shown
 * under the same tag is replaced.
 */
package vn.pelrevex.feature.notification.delegate

import androidx.fragment.app.FragmentActivity
import vn.pelrevex.domain.models.notification.NotificationEvent
import vn.pelrevex.domain.models.notification.ScheduleWeekdaySelect
import vn.pelrevex.feature.notification.eventOptionPicker.EventOptionPickerBottomSheetFragment
import vn.pelrevex.feature.notification.eventOptionPicker.EventOptionPickerBottomSheetFragment.EventOptionPickerDialogListener
import vn.pelrevex.feature.notification.weekDayPicker.WeekDayPickerBottomSheetFragment
import vn.pelrevex.feature.notification.weekDayPicker.WeekDayPickerBottomSheetFragment.WeekDayPickerDialogListener

/**
 * Both pickers work the same way: one transaction removes any sheet already under the picker's tag
 * and adds the new one, so a repeated call does not stack a second sheet under that tag.
 */
class UserSettingHandlerImpl : UserSettingHandler {

    override fun showSelectEventOptionBottomSheet(
        activity: FragmentActivity,
        eventList: List<NotificationEvent>,
        listener: EventOptionPickerDialogListener
    ) {
        // The given activity's support fragment manager holds the sheet, so the sheet lives within
        // that activity.
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The removal goes into the same transaction that show commits, so the old sheet leaves
        // and the new one arrives together.
        fragmentManager.findFragmentByTag(EventOptionPickerBottomSheetFragment.TAG)?.let { transaction.remove(it) }
        // The listener and the full list reach the sheet through its constructor; show adds the
        // sheet under the tag and commits the transaction.
        EventOptionPickerBottomSheetFragment(listener, eventList)
            .show(transaction, EventOptionPickerBottomSheetFragment.TAG)
    }

    override fun showSelectWeekDayBottomSheet(
        activity: FragmentActivity,
        weekDaySelectList: List<ScheduleWeekdaySelect>,
        listener: WeekDayPickerDialogListener
    ) {
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The same replace step runs for the week day sheet under its own tag, so the two pickers
        // never remove each other.
        fragmentManager.findFragmentByTag(WeekDayPickerBottomSheetFragment.TAG)?.let { transaction.remove(it) }
        WeekDayPickerBottomSheetFragment(listener, weekDaySelectList)
            .show(transaction, WeekDayPickerBottomSheetFragment.TAG)
    }
}
