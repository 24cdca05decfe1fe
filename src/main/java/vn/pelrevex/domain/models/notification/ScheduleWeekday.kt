/*
 * The days of a notification schedule; value is the day number the server stores, numbered as
 * java.util.Calendar numbers them (Sunday 1 ... Saturday 7).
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
