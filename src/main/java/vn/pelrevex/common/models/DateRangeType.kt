/*
 * Time spans a report can be asked for, each with its label and its current date-time range
 * (computed when read; weeks start on the user's first day of the week). CUSTOM has no range of
 * its own: the user picks the dates.
 */
package vn.pelrevex.common.models

import androidx.annotation.StringRes
import vn.pelrevex.common.R
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.configure.FirstDayOfWeek
import vn.pelrevex.domain.models.datetime.DateTimeRange

enum class DateRangeType(@StringRes val nameResourceId: Int) {
    TODAY(R.string.common_today),
    YESTERDAY(R.string.date_range_yesterday),
    THIS_WEEK(R.string.date_range_this_week),
    LAST_WEEK(R.string.date_range_last_week),
    LAST_7_DAYS(R.string.date_range_last_7_days),
    LAST_14_DAYS(R.string.date_range_last_14_days),
    LAST_30_DAYS(R.string.date_range_last_30_days),
    THIS_MONTH(R.string.date_range_this_month),
    LAST_MONTH(R.string.date_range_last_month),
    CUSTOM(R.string.date_range_custom);

    val dateTimeRange: DateTimeRange
        get() = when (this) {
            TODAY -> DateTimeHelper.getTodayRange()
            YESTERDAY -> DateTimeHelper.getYesterdayRange()
            THIS_WEEK -> if (weekStartsOnSunday()) DateTimeHelper.getThisWeekSundayToday()
            else DateTimeHelper.getThisWeekMondayToday()
            LAST_WEEK -> if (weekStartsOnSunday()) DateTimeHelper.getLastWeekSundaySaturday()
            else DateTimeHelper.getLastWeekMondaySunday()
            LAST_7_DAYS -> DateTimeHelper.getLast7DaysRange()
            LAST_14_DAYS -> DateTimeHelper.getLast14DaysRange()
            LAST_30_DAYS -> DateTimeHelper.getLast30DaysRange()
            THIS_MONTH -> DateTimeHelper.getThisMonthRange()
            LAST_MONTH -> DateTimeHelper.getLastMonthRange()
            CUSTOM -> DateTimeRange("", "", name)
        }

    /**
     * The days the range covers ("2024-05-01" or "2024-04-29 - 2024-05-05"); empty for CUSTOM.
     */
    val datesText: String
        get() {
            val range = dateTimeRange
            val from = range.timeFrom.take(DAY_LENGTH)
            val to = range.timeTo.take(DAY_LENGTH)
            return when {
                from.isEmpty() -> ""
                from == to -> from
                else -> "$from - $to"
            }
        }

    private fun weekStartsOnSunday(): Boolean =
        AppState.getInstance().userConfig.firstDayOfWeek == FirstDayOfWeek.SUNDAY

    private companion object {
        const val DAY_LENGTH = 10
    }
}
