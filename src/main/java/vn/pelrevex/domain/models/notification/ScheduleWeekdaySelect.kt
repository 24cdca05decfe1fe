/*
 * A week day of the schedule picker and whether it is chosen.
 */
package vn.pelrevex.domain.models.notification

data class ScheduleWeekdaySelect(
    val weekday: ScheduleWeekday,
    var isEnabled: Boolean = false
)
