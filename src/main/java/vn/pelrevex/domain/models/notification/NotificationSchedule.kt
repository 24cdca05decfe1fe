/*
 * When notifications are received: all day (periodActive false) or only in the weekly window.
 */
package vn.pelrevex.domain.models.notification

data class NotificationSchedule(
    var periodActive: Boolean = false,
    var weekly: NotificationScheduleWeek? = null
)
