/*
 * Converts between epoch timestamps, Date and Calendar objects and date strings, and builds the
 * preset report ranges, all through static methods on the companion object. Most timestamp inputs
 * are epoch seconds multiplied by 1000 before formatting, while timeStringToUtc returns
 * milliseconds and getDayTitleByTime(Long) formats its value as milliseconds. Range builders start
 * from getDaysAgo or a fresh Calendar.getInstance(), shift the day, and format with
 * DATE_FORMAT_yyyyMMdd, appending DAY_TIME_START or DAY_TIME_END to get "yyyy-MM-dd HH:mm:ss"
 * strings. Shared SimpleDateFormat fields are reused across calls, while the factories at the end
 * build a new formatter fixed to UTC or the device zone on each call. Most methods catch parse or
 * format failures and return "", "-", 0 or null instead.
 */
package vn.pelrevex.common.utils

import android.annotation.SuppressLint
import android.content.Context
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.roundToInt
import vn.pelrevex.common.R
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.util.tryCatch
import vn.pelrevex.domain.models.datetime.CalendarRange
import vn.pelrevex.domain.models.datetime.DateTimeRange

/**
 * Holds no instance state; every member lives in the companion object and is called as
 * DateTimeHelper.method().
 */
class DateTimeHelper {

    companion object {
        private const val PATTERN_DATE_FORMAT_ddMMyyyy = "dd-MM-yyyy"

        const val PATTERN_DATE_FORMAT_yyyyMMdd = "yyyy-MM-dd"

        /**
         * Appended after a yyyy-MM-dd date to form the inclusive first and last second of a day in
         * DateTimeRange strings.
         */
        const val DAY_TIME_START = "00:00:00"
        const val DAY_TIME_END = "23:59:59"

        /**
         * No Locale is passed here, so this formatter follows the device default locale, unlike
         * the Locale.US formatters below; these shared instances keep internal parse state, so one
         * instance should not be used from several threads at once.
         */
        @SuppressLint("SimpleDateFormat")
        val SIMPLE_DATE_FORMAT = SimpleDateFormat(PATTERN_DATE_FORMAT_yyyyMMdd)

        @SuppressLint("SimpleDateFormat")
        val DATE_FORMAT_ddMMyyyy = SimpleDateFormat(PATTERN_DATE_FORMAT_ddMMyyyy, Locale.US)

        @SuppressLint("SimpleDateFormat")
        val DATE_FORMAT_yyyyMMdd = SimpleDateFormat(PATTERN_DATE_FORMAT_yyyyMMdd, Locale.US)

        @SuppressLint("SimpleDateFormat")
        val SIMPLE_DATETIME_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

        @SuppressLint("SimpleDateFormat")
        val SIMPLE_HOUR_MINUTE_FORMAT_24 = SimpleDateFormat("HH:mm", Locale.US)

        @SuppressLint("SimpleDateFormat")
        val SIMPLE_HOUR_FORMAT_24 = SimpleDateFormat("HH", Locale.US)

        @SuppressLint("SimpleDateFormat")
        private val COMPACT_DATETIME_FORMAT = SimpleDateFormat("yyyy.MM.dd_HH.mm.ss", Locale.US)

        private const val DATE_FORMAT = "yyyy-MM-dd"
        private const val TIME_FORMAT_24 = "HH:mm:ss"
        private const val TIME_FORMAT_12 = "hh:mm:ss"
        private const val HOUR_MINUTE_FORMAT_24 = "HH:mm"
        private const val HOUR_FORMAT_24 = "HH"

        /**
         * Evaluates to "yyyy-MM-dd HH:mm:ss", the same layout as SIMPLE_DATETIME_FORMAT.
         */
        val REPORT_DATE_FORMAT = DATE_FORMAT + " " + TIME_FORMAT_24
        @SuppressLint("SimpleDateFormat")
        val REPORT_DATE_FORMAT_SDF = SimpleDateFormat(REPORT_DATE_FORMAT, Locale.US)

        // Time unit
        private const val YEAR = "Y"
        private const val MONTH = "M"
        private const val DAY = "d"
        private const val HOUR = "h"
        private const val MINUTE = "min"
        private const val SECOND = "s"

        /**
         * Builds a one-hour label from epoch seconds; a null timestamp gives "-".
         */
        fun getTimeRangeHourByHour(timeStamp: Long?): String {
            if (timeStamp == null) return "-"

            val startTime = timeUtcToHour24HString(timeStamp)
            // Adding 3600 seconds moves one hour ahead, so a timestamp at 07:xx yields "07h -
            // 08h".
            val endTime = timeUtcToHour24HString(timeStamp + 3600)
            return "${startTime}h - ${endTime}h"
        }

        fun getDayTitleByTime(timeStamp: Long?): String {
            if (timeStamp == null) return "-"

            var dayName: String = "-"
            tryCatch {
                // SimpleDateFormat.format(Object) reads a Number as epoch milliseconds, so this
                // overload expects milliseconds; dayName keeps "-" unless this assignment runs.
                dayName = SIMPLE_DATE_FORMAT.format(timeStamp)
            }
            return dayName
        }

        /**
         * Labels a yyyy-MM-dd string as today, yesterday or dd/MM/yyyy, based on whole days
         * between it and local midnight.
         */
        fun getDayTitleByTime(
            time: String,
            context: Context
        ): String {
            var dayName: String = "-"
            tryCatch {
                // A null parse leaves the block early, so dayName stays "-".
                val timeStamp = SIMPLE_DATE_FORMAT.parse(time)?.time ?: return@tryCatch
                // Truncating today to local midnight matches the 00:00 that the parsed date
                // carries, so the gap is normally an exact multiple of 24 hours.
                val today = Calendar.getInstance()
                today[Calendar.HOUR_OF_DAY] = 0
                today[Calendar.MINUTE] = 0
                today[Calendar.SECOND] = 0
                today[Calendar.MILLISECOND] = 0
                // Yesterday's midnight gives 86 400 000 ms / 86 400 000 = 1 and today gives 0; a
                // later date gives a negative count and falls to the else branch.
                when (getDateTimeDifference(timeStamp, today.timeInMillis)) {
                    0 -> {
                        dayName = context.getString(R.string.common_today)
                    }
                    1 -> {
                        dayName = context.getString(R.string.date_range_yesterday)
                    }
                    else -> {
                        // Built on every call with the device locale, so the digits follow the
                        // default locale.
                        dayName = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(timeStamp)
                    }
                }
            }
            return dayName
        }

        fun checkIsFutureDate(timeMillis: Long): Boolean {
            val current = System.currentTimeMillis()
            return (timeMillis > current)
        }

        /**
         * Integer division truncates toward zero: a 36-hour gap gives 1, and a -36-hour gap gives
         * -1.
         */
        private fun getDateTimeDifference(startTime: Long, endTime: Long): Int {
            return ((endTime - startTime) / (24 * 60 * 60 * 1000)).toInt()
        }

        fun compareDate(fromDate: String?, toDate: String?, sdf: SimpleDateFormat): Int? {
            // fromDate later toDate: >0
            // toDate later fromDate: <0
            // =0: equal
            if (fromDate.isNullOrEmpty() || toDate.isNullOrEmpty()) return null
            try {
                val from = sdf.parse(fromDate)
                // Date.compareTo returns -1, 0 or 1; a null first parse counts as equal (0), and
                // an exception from either parse returns null below.
                return from?.compareTo(sdf.parse(toDate)) ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Parses "yyyy-MM-dd HH:mm:ss" and keeps only the date part; null, a null parse or a parse
         * exception all yield "".
         */
        fun dateFormat2yyyyMMddPattern(date: String?): String {
            if (date == null) return ""
            return try {
                REPORT_DATE_FORMAT_SDF.parse(date)?.let { time ->
                    DATE_FORMAT_yyyyMMdd.format(time)
                }.orEmpty()
            } catch (e: Exception) {
                SentryHelper.capture(e)
                return ""
            }
        }

        /**
         * Same input as dateFormat2yyyyMMddPattern, but the date is written day first as
         * dd-MM-yyyy.
         */
        fun dateFormat2ddMMyyyyPattern(date: String?): String {
            if (date == null) return ""
            return try {
                REPORT_DATE_FORMAT_SDF.parse(date)?.let { time ->
                    DATE_FORMAT_ddMMyyyy.format(time)
                }.orEmpty()
            } catch (e: Exception) {
                SentryHelper.capture(e)
                return ""
            }
        }

        /**
         * Formats epoch seconds as dd/MM/yyyy HH:mm:ss in the device zone; null input or a
         * formatting exception returns "".
         */
        fun timeUtcToString(timestamp: Long?): String {
            if (timestamp == null) return ""
            var timeString = ""
            try {
                val tz: TimeZone = Calendar.getInstance().timeZone
                val sdf = SimpleDateFormat("dd/MM/yyyy $TIME_FORMAT_24")
                sdf.timeZone = tz
                // Date takes milliseconds, so a timestamp of 1 second becomes 1000 ms.
                timeString = sdf.format(Date(timestamp * 1000)).toString()
            } catch (e: Exception) {
                SentryHelper.capture(e)
            }
            return timeString
        }

        /**
         * Converts a string between two caller-supplied formats; null, a null parse or a parse
         * exception all return "".
         */
        fun reFormatTime(time: String?, fromSdf: SimpleDateFormat, toSdf: SimpleDateFormat): String {
            return if (time != null) {
                try {
                    fromSdf.parse(time)?.let { time ->
                        toSdf.format(time)
                    } ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    return ""
                }
            } else ""
        }

        /**
         * Returns epoch milliseconds in the device zone; hasHMS wins over isddMMyyyy, so passing
         * both uses the date-time pattern, and null or unparsable text returns 0.
         */
        fun timeStringToUtc(timeString: String?, hasHMS: Boolean = false, isddMMyyyy: Boolean = false): Long {
            if (timeString == null) return 0
            var timeUtc = 0L
            try {
                val tz: TimeZone = Calendar.getInstance().timeZone
                val sdf = when {
                    hasHMS -> SimpleDateFormat(REPORT_DATE_FORMAT)
                    isddMMyyyy -> SimpleDateFormat(PATTERN_DATE_FORMAT_ddMMyyyy)
                    else -> SimpleDateFormat(PATTERN_DATE_FORMAT_yyyyMMdd)
                }
                sdf.timeZone= tz
                val date = sdf.parse(timeString)
                timeUtc = date?.time ?: 0
            } catch (e: Exception) {
                SentryHelper.capture(e)
            }
            return timeUtc
        }

        /**
         * Epoch seconds to yyyy-MM-dd in the device zone; if formatting throws, the method returns
         * "-" instead.
         */
        fun timeUtcToYyyyMMddString(timestamp: Long): String {
            return try {
                val tz = Calendar.getInstance().timeZone
                val sdf = SimpleDateFormat(PATTERN_DATE_FORMAT_yyyyMMdd)
                sdf.timeZone = tz
                sdf.format(Date(timestamp * 1000)).toString()
            } catch (e: Exception) {
                SentryHelper.capture(e)
                "-"
            }
        }

        /** The same, for a timestamp given as Int (epoch seconds). */
        fun timeUtcToyyyyMMddHHmmssString(timestamp: Int): String =
            timeUtcToyyyyMMddHHmmssString(timestamp.toLong())

        /**
         * Epoch seconds to "yyyy-MM-dd HH:mm:ss" in the zone read on each call; failures give "-".
         */
        fun timeUtcToyyyyMMddHHmmssString(timestamp: Long): String {
            return try {
                val tz = Calendar.getInstance().timeZone
                val sdf = SimpleDateFormat("$PATTERN_DATE_FORMAT_yyyyMMdd $TIME_FORMAT_24")
                sdf.timeZone = tz
                sdf.format(Date(timestamp * 1000)).toString()
            } catch (e: Exception) {
                SentryHelper.capture(e)
                "-"
            }

        }

        /**
         * Time of day only, as HH:mm:ss in the device zone, with "-" on failure.
         */
        fun timeUtcToHHmmssString(timestamp: Long): String {
            return try {
                val tz = Calendar.getInstance().timeZone
                val sdf = SimpleDateFormat(TIME_FORMAT_24)
                sdf.timeZone = tz
                sdf.format(Date(timestamp * 1000)).toString()
            } catch (e: Exception) {
                SentryHelper.capture(e)
                "-"
            }
        }

        /**
         * Hours and minutes only, so 3725 seconds after midnight UTC shows 01:02 on a UTC device.
         */
        fun timeUtcToHHmmString(timestamp: Long): String {
            return try {
                val tz = Calendar.getInstance().timeZone
                val sdf = SimpleDateFormat(HOUR_MINUTE_FORMAT_24)
                sdf.timeZone = tz
                sdf.format(Date(timestamp * 1000)).toString()
            } catch (e: Exception) {
                SentryHelper.capture(e)
                "-"
            }
        }

        /**
         * Returns just the two-digit hour, such as "07", for getTimeRangeHourByHour; failures give
         * "" rather than "-".
         */
        fun timeUtcToHour24HString(timestamp: Long): String {
            val tz = Calendar.getInstance().timeZone
            // The formatter is built outside the try, so only the format call is guarded.
            val sdf = SimpleDateFormat(HOUR_FORMAT_24)
            sdf.timeZone = tz
            return try {
                sdf.format(Date(timestamp * 1000))
            } catch (e: Exception) {
                SentryHelper.capture(e)
                ""
            }
        }

        fun timeUtcToStringForAPI(timestamp: Long): String {
            return try {
                // The shared formatter keeps the default zone it took when it was created, rather
                // than reading the zone again on each call as the methods above do.
                SIMPLE_DATETIME_FORMAT.format(Date(timestamp * 1000))
            } catch (e: Exception) {
                SentryHelper.capture(e)
                ""
            }
        }

        fun durationFromSeconds(seconds: Number, default: String = ""): String {
            // Negative durations return default; zero falls through and prints "0s".
            if (seconds.toFloat() < 0) return default
            // Fractional input is rounded first, so 59.6 becomes 60 and prints "1min 0s".
            val totalSeconds = abs(seconds.toFloat().roundToInt())
            val totalMinutes = totalSeconds / 60
            val totalHours = totalSeconds / 3600
            val totalDays = totalHours / 24
            // Months are fixed at 30 days and years at 12 such months (360 days), not calendar
            // lengths.
            val totalMonths = totalDays / 30
            val totalYears = totalMonths / 12

            // Only the two largest units are kept: 3725 s gives totalHours 1 and totalMinutes 62,
            // so "1h 2min"; 90 061 s gives "1d 1h" and the minute is dropped.
            return when {
                totalYears > 0 -> "${totalYears}$YEAR ${totalMonths % 12}$MONTH"
                totalMonths > 0 -> "${totalMonths}$MONTH ${totalDays % 30}$DAY"
                totalDays > 0 -> "${totalDays}$DAY ${totalHours % 24}$HOUR"
                totalHours > 0 -> "${totalHours}$HOUR ${totalMinutes % 60}$MINUTE"
                totalMinutes > 0 -> "${totalMinutes}$MINUTE ${totalSeconds % 60}$SECOND"
                else -> "${totalSeconds}$SECOND"
            }
        }

        fun durationFromSecondsFull(context: Context, seconds: Number, numberOfUnits: Int = 2, default: String = ""): String {
            // Only exactly zero returns default; negative input is formatted by its absolute value
            // below.
            if (seconds.toFloat() == 0f) return default
            val year = context.getString(R.string.common_year)
            val month = context.getString(R.string.common_month)
            val date = context.getString(R.string.common_date)
            val hour = context.getString(R.string.common_hour)
            val minute = context.getString(R.string.common_minute)
            val second = context.getString(R.string.common_second)
            // Same unit breakdown as durationFromSeconds, with 30-day months and 360-day years.
            val totalSeconds = abs(seconds.toFloat().roundToInt())
            val totalMinutes = totalSeconds / 60
            val totalHours = totalSeconds / 3600
            val totalDays = totalHours / 24
            val totalMonths = totalDays / 30
            val totalYears = totalMonths / 12

            // Unlike durationFromSeconds, a zero second unit is left out: 7200 s gives "2" plus
            // the hour label, and 7260 s adds " 1" plus the minute label.
            return when {
                // The year branch keeps the month part even when it is zero.
                totalYears > 0 -> "$totalYears$year ${totalMonths % 12}$month"
                totalMonths > 0 -> (totalDays % 30).let { d ->
                    if (d == 0) "${totalMonths}$month"
                    else "${totalMonths}$month ${d}$date"
                }
                totalDays > 0 -> (totalHours % 24).let { h ->
                    if (h == 0) "${totalDays}$date"
                    else "${totalDays}$date ${h}$hour"
                }
                totalHours > 0 -> (totalMinutes % 60).let { m ->
                    if (m == 0) "${totalHours}$hour"
                    else "${totalHours}$hour ${m}$minute"
                }
                totalMinutes > 0 -> (totalSeconds % 60).let { s ->
                    if (s == 0) "${totalMinutes}$minute"
                    else "${totalMinutes}$minute ${s}$second"
                }
                else -> "${totalSeconds}$second"
            }.run {
                // A numberOfUnits of 1 keeps the text before the first space, so the two-unit 7260
                // s result is cut to its hour part; any other value returns the full text.
                if (numberOfUnits==1) split(" ").firstOrNull().orEmpty()
                else this
            }
        }

        // Función para obtener la fecha y hora compacta de hoy
        fun getCompactTodayDateTimeString(): String {
            // getDaysAgo(0) is the current moment, so the text carries the time to the second.
            val today = getDaysAgo(0)
            return try {
                COMPACT_DATETIME_FORMAT.format(today.time)
            } catch (e: Exception) {
                SentryHelper.capture(e)
                ""
            }
        }

        // Calendar

        private fun getCalendarDayStart(date : Date): Calendar {
            // Truncates the given instant to 00:00:00.000 of its day in the default zone.
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Changing the zone after setting the time keeps the same instant; the fields below
            // are then set in that zone.
            calendar.timeZone = TimeZone.getDefault()
            calendar.apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            return calendar
        }

        private fun getCalendarDayEnd(date: Date): Calendar {
            // Moves to 23:59:59 on the same day; the milliseconds keep their input value.
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.timeZone = TimeZone.getDefault()
            calendar.apply {
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
            }
            return calendar
        }

        /**
         * Both ends start from now and move to the first and last second of today; the formatted
         * strings only feed the debug log.
         */
        fun getCalendarRangeToday() : CalendarRange {
            val start = getDaysAgo(0)
            val end = getDaysAgo(0)
            val startCal = getCalendarDayStart(start)
            val endCal = getCalendarDayEnd(end)
            val startString = toLocalTimeYYYYMMddFromDate(startCal.time)
            // toLocalTimeYYYYMMddFromDate formats in UTC, so the logged dates are UTC dates.
            val endString = toLocalTimeYYYYMMddFromDate(endCal.time)
            LogHelper.logDebug(javaClass, "getCalendarRangeToday: $startString => $endString")
            return CalendarRange(startCal, endCal)
        }

        fun getTodayRange(): DateTimeRange {
            val today = getDaysAgo(0)
            // today.time is a Long of milliseconds, which format(Object) accepts.
            val todayMMddyyyy = DATE_FORMAT_yyyyMMdd.format(today.time)
            val start = "$todayMMddyyyy $DAY_TIME_START"
            val end = "$todayMMddyyyy $DAY_TIME_END"
            // Gives "yyyy-MM-dd 00:00:00" to "yyyy-MM-dd 23:59:59" for the current local date.
            return DateTimeRange(start, end, "TODAY")
        }

        fun getYesterdayRange(): DateTimeRange {
            val yesterday = getDaysAgo(1)
            val yesterdayMMddyyyy = DATE_FORMAT_yyyyMMdd.format(yesterday)
            val start = "$yesterdayMMddyyyy $DAY_TIME_START"
            val end = "$yesterdayMMddyyyy $DAY_TIME_END"
            return DateTimeRange(start, end, "YESTERDAY")
        }

        /**
         * Covers the seven full days before today, from getDaysAgo(7) through yesterday; today
         * itself is not included.
         */
        fun getLast7DaysRange(): DateTimeRange {
            val sevenDaysAgo = DATE_FORMAT_yyyyMMdd.format(getDaysAgo(7))
            val yesterdayMMddyyyy = DATE_FORMAT_yyyyMMdd.format(getDaysAgo(1))
            val start = "$sevenDaysAgo $DAY_TIME_START"
            val end = "$yesterdayMMddyyyy $DAY_TIME_END"
            return DateTimeRange(start, end, "LAST_7_DAYS")
        }

        /**
         * Same shape as the 7-day range: fourteen full days that end yesterday.
         */
        fun getLast14DaysRange(): DateTimeRange {
            val fourteenDaysAgo = DATE_FORMAT_yyyyMMdd.format(getDaysAgo(14))
            val yesterdayMMddyyyy = DATE_FORMAT_yyyyMMdd.format(getDaysAgo(1))
            val start = "$fourteenDaysAgo $DAY_TIME_START"
            val end = "$yesterdayMMddyyyy $DAY_TIME_END"
            return DateTimeRange(start, end, "LAST_14_DAYS")
        }

        /**
         * Thirty full days that end yesterday, with today not included.
         */
        fun getLast30DaysRange(): DateTimeRange {
            val thirtyDaysAgo = DATE_FORMAT_yyyyMMdd.format(getDaysAgo(30))
            val yesterdayMMddyyyy = DATE_FORMAT_yyyyMMdd.format(getDaysAgo(1))
            val start = "$thirtyDaysAgo $DAY_TIME_START"
            val end = "$yesterdayMMddyyyy $DAY_TIME_END"
            return DateTimeRange(start, end, "LAST_30_DAYS")
        }

        fun getThisWeekSundayToday(): DateTimeRange {
            val calendar = Calendar.getInstance()
            val dayOfWeek = Calendar.SUNDAY
            // Setting firstDayOfWeek before DAY_OF_WEEK makes the set resolve inside the week that
            // starts on Sunday, so the result is the latest Sunday on or before today.
            calendar.firstDayOfWeek = dayOfWeek
            calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek)
            val startSunday = DATE_FORMAT_yyyyMMdd.format(calendar.time)
            val todayMMddyyyy = DATE_FORMAT_yyyyMMdd.format(getDaysAgo(0))
            val start = "$startSunday $DAY_TIME_START"
            val end = "$todayMMddyyyy $DAY_TIME_END"
            return DateTimeRange(start, end, "THIS_WEEK")
        }

        fun getThisWeekMondayToday(): DateTimeRange {
            val calendar = Calendar.getInstance()
            val dayOfWeek = Calendar.MONDAY
            calendar.firstDayOfWeek = dayOfWeek
            // With a Monday-first week, running on a Sunday gives the Monday six days earlier, not
            // the next day.
            calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek)
            val startMonday = DATE_FORMAT_yyyyMMdd.format(calendar.time)
            val todayMMddyyyy = DATE_FORMAT_yyyyMMdd.format(getDaysAgo(0))
            val start = "$startMonday $DAY_TIME_START"
            val end = "$todayMMddyyyy $DAY_TIME_END"
            return DateTimeRange(start, end, "THIS_WEEK")
        }

        /**
         * This week's Monday minus 7 days is last Monday, and adding 6 days gives the Sunday that
         * ends that week.
         */
        fun getLastWeekMondaySunday(): DateTimeRange {
            val calendar = Calendar.getInstance()
            val dayOfWeek = Calendar.MONDAY
            calendar.firstDayOfWeek = dayOfWeek
            calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek)
            calendar.add(Calendar.DAY_OF_MONTH, -7)
            val start = DATE_FORMAT_yyyyMMdd.format(calendar.time)
            calendar.add(Calendar.DAY_OF_MONTH, 6)
            val sunday = DATE_FORMAT_yyyyMMdd.format(calendar.time)
            val start2 = "$start $DAY_TIME_START"
            val end2 = "$sunday $DAY_TIME_END"
            return DateTimeRange(start2, end2, "LAST_WEEK_MONDAY_SUNDAY")
        }

        fun getLastWeekSundaySaturday(): DateTimeRange {
            val calendar = Calendar.getInstance()
            val dayOfWeek = Calendar.SUNDAY
            calendar.firstDayOfWeek = dayOfWeek
            // Lands on this week's Sunday; the shift below turns it into last week's Sunday to
            // Saturday.
            calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek)
            calendar.add(Calendar.DAY_OF_MONTH, -7)
            val sunday = DATE_FORMAT_yyyyMMdd.format(calendar.time)
            calendar.add(Calendar.DAY_OF_MONTH, 6) // Vì bắt đầu từ chủ nhật
            val saturday = DATE_FORMAT_yyyyMMdd.format(calendar.time)
            val start = "$sunday $DAY_TIME_START"
            val end = "$saturday $DAY_TIME_END"
            return DateTimeRange(start, end, "LAST_WEEK_SUNDAY_SATURDAY")
        }

        /**
         * Runs from day 1 of the current month at 00:00:00 to today at 23:59:59; the value named
         * start holds the range end.
         */
        fun getThisMonthRange(): DateTimeRange {
            val today =DATE_FORMAT_yyyyMMdd.format(getDaysAgo(0))
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.DATE, 1)
            val monthFirstDay = DATE_FORMAT_yyyyMMdd.format(calendar.time) + " $DAY_TIME_START"
            val start = today+ " $DAY_TIME_END"
            return DateTimeRange(monthFirstDay, start,"THIS_MONTH")
        }

        fun getLastMonthRange(): DateTimeRange {
            // The month moves back before day 1 is set; on the 31st, MONTH -1 clamps into the
            // shorter month, and day 1 then sets the start.
            val calendar = Calendar.getInstance().apply {
                add(Calendar.MONTH,-1)
                set(Calendar.DAY_OF_MONTH, 1)
            }
            val monthFirstDay = DATE_FORMAT_yyyyMMdd.format(calendar.time)
            // getActualMaximum gives 28, 29, 30 or 31 for that month, so leap-year February ends
            // on the 29th.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            val monthLastDay = DATE_FORMAT_yyyyMMdd.format(calendar.time)
            val start = "$monthFirstDay $DAY_TIME_START"
            val end = "$monthLastDay $DAY_TIME_END"
            return DateTimeRange(start, end, "LAST_MONTH")
        }

        /**
         * Keeps the current time of day; adding to DAY_OF_YEAR rolls across year ends, so 3 days
         * back from the 2nd of January lands in December.
         */
        fun getDaysAgo(daysAgo: Int): Date {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, -daysAgo)
            return calendar.time
        }

        fun getNextDayFromDate(date: Date): Date {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            return calendar.time
        }

        fun getPreviousDayFromDate(date: Date): Date {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            return calendar.time
        }

        /**
         * Counts forward from now and keeps the time of day; a negative value moves back.
         */
        fun getFutureDateFromToday(days: Int): Date {
            val calendar = Calendar.getInstance()
            calendar.time = getDaysAgo(0)
            calendar.add(Calendar.DAY_OF_YEAR, days)
            return calendar.time
        }

        private fun getHoursAgo(hoursAgo: Int): Date {
            val calendar = Calendar.getInstance()
            // Adding to HOUR_OF_DAY also rolls the date back when it crosses midnight.
            calendar.add(Calendar.HOUR_OF_DAY, -hoursAgo)
            return calendar.time
        }

        /**
         * Returns 366 yyyy-MM-dd strings, with today first and each earlier day after it, so a
         * full year is covered even when it is a leap year.
         */
        fun getDatesFromCalender(): ArrayList<String> {
            val dates = ArrayList<String>()
            val numberDays = 366
            for (i in 0 until numberDays) {
                val date = getDaysAgo(i)
                val dateString = DATE_FORMAT_yyyyMMdd.format(date.time)
                dates.add(dateString)
            }
            return dates
        }

        fun toCalendarFromDate(date: Date?): Calendar {
            val calendar = Calendar.getInstance()
            calendar.time = date
            return calendar
        }

        /**
         * Expects "yyyy-MM-dd HH:mm:ss"; null, empty or unparsable text returns null.
         */
        fun toCalendarFromDateString(date: String?): Calendar? {
            if (date.isNullOrEmpty())
                return null

            return try {
                val result: Date? = SIMPLE_DATETIME_FORMAT.parse(date)
                if (result != null) {
                    val calendar = Calendar.getInstance()
                    calendar.time = result
                    calendar
                } else null
            } catch (error: Exception) {
                SentryHelper.capture(error)
                null
            }
        }

        /**
         * Reads seconds as seconds since midnight: 3725 gives 01:02 on today's date, drops the
         * leftover 5 seconds, and keeps the current milliseconds.
         */
        fun toCalendarFromHourMinuteSeconds(seconds: Int): Calendar {
            val hours = seconds / 3600
            val minutes = (seconds - hours * 3600) / 60
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, hours)
            calendar.set(Calendar.MINUTE, minutes)
            calendar.set(Calendar.SECOND, 0)
            return calendar
        }

        /**
         * Parses "yyyy-MM-dd HH:mm:ss" as UTC wall-clock time; null, empty or unparsable input
         * returns null.
         */
        fun toDateUTCFromDateUTCString(date: String?): Date? {
            if (date.isNullOrEmpty())
                return null
            return try {
                utcDateTimeFormat().parse(date)
            } catch (ex: Exception) {
                SentryHelper.capture(ex)
                null
            }
        }

        /**
         * Parses in the device default zone, so on a non-UTC device the same text gives a
         * different instant than toDateUTCFromDateUTCString.
         */
        fun toDateLocalFromDateUTCString(date: String?): Date? {
            if (date.isNullOrEmpty())
                return null
            return try {
                localDateTimeFormat().parse(date)
            } catch (ex: Exception) {
                SentryHelper.capture(ex)
                null
            }
        }

        /**
         * Formats the instant as yyyy-MM-dd HH:mm:ss in the device zone; null gives "".
         */
        fun toLocalTimeFromDateUTC(dateUTC: Date?): String {
            return dateUTC?.let{localDateTimeFormat().format(dateUTC)} ?: ""
        }

        fun toLocalTimeHHmmssFromDate(date: Date?): String {
            return date?.let{localTimeFormat().format(date)} ?: ""
        }

        /**
         * localDateFormat is fixed to UTC, so near midnight the result can differ from the date in
         * the device zone.
         */
        fun toLocalTimeYYYYMMddFromDate(date: Date?): String {
            return date?.let{localDateFormat().format(date)} ?: ""
        }

        /**
         * Parses yyyy-MM-dd as UTC midnight; a null or unparsable string is caught and returns
         * null.
         */
        fun toDateFromDateString(dateString: String?): Date? {
            return try {
                localDateFormat().parse(dateString)
            } catch (_: Exception) {
                null
            }
        }

        /**
         * Reads the text as UTC and rewrites it in the device zone, so "10:00:00" becomes
         * "17:00:00" on a UTC+7 device, with the date rolling over when needed.
         */
        fun toLocalTimeFromDateUTCString(dateUTCString: String?): String {
            return try {
                dateUTCString?.let{
                    localDateTimeFormat().format(utcDateTimeFormat().parse(dateUTCString))
                } ?: ""
            }catch (ex: Exception){
                SentryHelper.capture(ex)
                ""
            }
        }

        /**
         * Each factory returns a new formatter, so callers never share its parse state.
         */
        private fun localDateFormat(): SimpleDateFormat {
            return SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        }

        fun localTimeFormat(): SimpleDateFormat {
            return SimpleDateFormat(TIME_FORMAT_24, Locale.getDefault()).apply {
                timeZone = TimeZone.getDefault()
            }
        }

        private fun localDateTimeFormat(): SimpleDateFormat {
            return SimpleDateFormat("$DATE_FORMAT $TIME_FORMAT_24", Locale.getDefault()).apply {
                timeZone = TimeZone.getDefault()
            }
        }

        private fun utcDateTimeFormat(): SimpleDateFormat {
            // No locale is passed, so digits and symbols follow the default locale.
            return SimpleDateFormat("$DATE_FORMAT $TIME_FORMAT_24").apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        }

        fun toDateFromPickerValues(dateValue: String, hourValue: String, minuteValue: String): Date? {
            // Pads one-digit picker values, so "7" and "5" give "07:05:00"; dateValue must already
            // be in yyyy-MM-dd form.
            val fDate = "$dateValue ${if (hourValue.length<2) "0$hourValue" else hourValue}:${if (minuteValue.length<2) "0$minuteValue" else minuteValue}:00"
            val default = Date()
            return try {
                SIMPLE_DATETIME_FORMAT.parse(fDate)
            } catch (ex: Exception){
                SentryHelper.capture(ex)
                // A parse failure returns the current time rather than null.
                default
            }
        }

        fun toHourMinuteString(calendar: Calendar): String {
            // The shared formatter uses the zone it took at creation, not the calendar's own zone.
            return SIMPLE_HOUR_MINUTE_FORMAT_24.format(calendar.time)
        }

        /**
         * 3725 gives "01:02"; hours are not wrapped at 24, so 90 000 gives "25:00".
         */
        fun toHourMinuteString(seconds: Int): String {
            val hours = seconds / 3600
            val minutes = (seconds - hours * 3600) / 60
            return "${String.format("%02d", hours)}:${String.format("%02d", minutes)}"
        }

        /**
         * Leaves out the seconds field: 14:30:15 gives 52 200, while toSecondsFromCalendar gives
         * 52 215; null gives 0.
         */
        fun toSecondsFromHourMinute(calendar: Calendar?): Int {
            return calendar?.let {
                it.get(Calendar.HOUR_OF_DAY)*3600 + it.get(Calendar.MINUTE)*60
            } ?: 0
        }

        fun toSecondsFromCalendar(calendar: Calendar?): Int {
            return calendar?.let {
                it.get(Calendar.HOUR_OF_DAY)*3600 + it.get(Calendar.MINUTE)*60 + it.get(Calendar.SECOND)
            } ?: 0
        }
    }
}
