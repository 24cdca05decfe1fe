/*
 * What a reminder counts by: any of a date, a distance and engine hours, and whether it starts
 * again from the last value once it is due.
 */
package vn.pelrevex.domain.models.remind

data class ReminderParam(
    var remindDate: RemindDate? = null,
    var remindDistances: RemindDistances? = null,
    var remindEngineHours: RemindEngineHours? = null,
    var isRepeatReminder: Boolean = false
)
