/*
 * The weekly window notifications are received in: from timeStart to timeEnd (seconds since
 * midnight) on the listed days (ScheduleWeekday values). A fresh one spans the whole of every day.
 */
package vn.pelrevex.domain.models.notification

data class NotificationScheduleWeek(
    var timeStart: Int = 0,
    var timeEnd: Int = 86400,
    var day: List<Int> = ScheduleWeekday.entries.map { it.value }
)
