/*
 * The weekly window of a notification schedule: start and end as seconds since midnight and the
 * week days (ScheduleWeekday values) it applies to; by default the whole day, every day.
 */
package vn.pelrevex.domain.models.notification

data class NotificationScheduleWeek(
    var timeStart: Int = 0,
    var timeEnd: Int = 86400,
    var day: List<Int> = ScheduleWeekday.entries.map { it.value }
)
