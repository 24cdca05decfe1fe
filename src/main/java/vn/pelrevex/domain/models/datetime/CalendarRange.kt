/*
 * A span between two calendars, as the date and time pickers edit it: callers change the two
 * calendars in place.
 */
package vn.pelrevex.domain.models.datetime

import java.util.Calendar

data class CalendarRange(
    val start: Calendar,
    val end: Calendar
)
