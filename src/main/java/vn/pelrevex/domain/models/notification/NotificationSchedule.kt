/*
 * When notifications are received: all day unless periodActive, then only in the weekly window.
 */
package vn.pelrevex.domain.models.notification

data class NotificationSchedule(
    var periodActive: Boolean = false,
    var weekly: NotificationScheduleWeek? = null
)
