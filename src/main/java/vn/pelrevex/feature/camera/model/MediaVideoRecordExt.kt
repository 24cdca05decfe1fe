/*
 * Turns a recorded clip's start and end strings and its channel index into display values: a
 * duration, a 1-based channel label and a time range.
 */
package vn.pelrevex.feature.camera.model

import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.camera.MediaVideoRecord

/**
 * Returns whole seconds between the parsed end and start, truncated. An unparsable time or a
 * thrown error gives 0, and an end before the start gives a negative value.
 */
fun MediaVideoRecord.getDurationSeconds(): Long {
    try {
        val start = DateTimeHelper.toCalendarFromDateString(startTime) ?: return 0L
        val end = DateTimeHelper.toCalendarFromDateString(endTime) ?: return 0L
        val duration = end.timeInMillis - start.timeInMillis
        return duration / 1000
    } catch (e: Exception) {
        SentryHelper.capture(e)
    }
    return 0L
}
fun MediaVideoRecord.getChannelNameDisplay(): String {
    // The channel index is zero-based, so chl 0 or null shows as "CH-1".
    return "CH-${(chl ?: 0) + 1}"
}

fun MediaVideoRecord.getTimeRangeString(): String {
    return "${getStartHourMinuteSecond()} - ${getEndHourMinuteSecond()}"
}

/**
 * Time part of the start time (text after the first space), or empty
 */
fun MediaVideoRecord.getStartHourMinuteSecond(): String {
    val timeNumbers = startTime?.split(" ") ?: listOf()
    if (timeNumbers.size > 1) {
        return timeNumbers[1]
    }
    return ""
}

/**
 * Time part of the end time (text after the first space), or empty
 */
fun MediaVideoRecord.getEndHourMinuteSecond(): String {
    val timeNumbers = endTime?.split(" ") ?: listOf()
    if (timeNumbers.size > 1) {
        return timeNumbers[1]
    }
    return ""
}
