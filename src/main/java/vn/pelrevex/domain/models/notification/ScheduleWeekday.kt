/*
 * Days of the week a notification schedule can cover, each with the number the server keeps
 * it by (java.util.Calendar's: Sunday 1 ... Saturday 7), listed from Monday.
 */
package vn.pelrevex.domain.models.notification

enum class ScheduleWeekday(val value: Int) {
    MONDAY(2),
    TUESDAY(3),
    WEDNESDAY(4),
    THURSDAY(5),
    FRIDAY(6),
    SATURDAY(7),
    SUNDAY(1)
}
