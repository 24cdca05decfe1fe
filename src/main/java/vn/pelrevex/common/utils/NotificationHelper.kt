/*
 * Device event helpers: the label of an event by its key, which event kinds a brand offers (a
 * motorbike has no doors), and the week days a notification schedule starts with (none chosen).
 */
package vn.pelrevex.common.utils

import androidx.annotation.StringRes
import vn.pelrevex.common.R
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.appSetting.AppStyle
import vn.pelrevex.domain.models.notification.NotificationDetail
import vn.pelrevex.domain.models.notification.ScheduleWeekday
import vn.pelrevex.domain.models.notification.ScheduleWeekdaySelect

class NotificationHelper {
    companion object {
        /**
         * Both the label lookup and the app-style filter use this one key, so a door-open event is
         * named and hidden by the same text.
         */
        private const val EVENT_DOOR_OPEN = "door_open"

        /**
         * The key is lowercased before matching, so "SOS" and "sos" both give event_sos. A null
         * key, or any key not listed here (for example "towing"), gives the generic event_other
         * label.
         */
        @StringRes
        fun getEventTypeStringResourceId(notification: NotificationDetail): Int =
            when (notification.eventKey?.lowercase()) {
                "overspeed" -> R.string.event_overspeed
                "geofence_in" -> R.string.event_geofence_in
                "geofence_out" -> R.string.event_geofence_out
                "ignition_on" -> R.string.event_ignition_on
                "ignition_off" -> R.string.event_ignition_off
                EVENT_DOOR_OPEN -> R.string.event_door_open
                "sos" -> R.string.event_sos
                "power_cut" -> R.string.event_power_cut
                "low_battery" -> R.string.event_low_battery
                "stop_long" -> R.string.event_stop_long
                else -> R.string.event_other
            }

        /**
         * Returns false only for door_open while the app style is BIKE. The case is ignored, so
         * "DOOR_OPEN" is hidden as well. Under any other style every key is enabled.
         */
        fun isEnabledByAppStyle(eventKey: String): Boolean =
            !(ThemeHelper.appStyle == AppStyle.BIKE && eventKey.equals(EVENT_DOOR_OPEN, ignoreCase = true))

        /**
         * Gives one entry per ScheduleWeekday, in the enum's declared order, each starting
         * unchecked.
         */
        fun getDefaultScheduleWeekdaySelectList(): List<ScheduleWeekdaySelect> =
            ScheduleWeekday.entries.map { ScheduleWeekdaySelect(weekday = it, isEnabled = false) }
    }
}
