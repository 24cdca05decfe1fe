/*
 * Each extension builds a fresh Calendar for the current moment via Calendar.getInstance() and
 * sets hour, minute and second to fixed values: 23:59:59 for endOfDay24, 12:59:59 for
 * getEndOfDay12, and 00:00:00 for startOfDay.
 */
package vn.pelrevex.common.utils

import java.util.Calendar

val Calendar.endOfDay24: Calendar get() {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    return calendar
}
fun Calendar.getEndOfDay12(): Calendar {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, 12)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    return calendar
}

val Calendar.startOfDay: Calendar get() {
    val calendar: Calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    return calendar
}
