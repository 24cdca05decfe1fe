/*
 * One weekday in the weekday picker and whether it is ticked.
 */
package vn.pelrevex.domain.models.notification

data class ScheduleWeekdaySelect(
    val weekday: ScheduleWeekday,
    var isEnabled: Boolean = false
)
