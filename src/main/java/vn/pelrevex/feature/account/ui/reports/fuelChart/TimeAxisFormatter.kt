package vn.pelrevex.feature.account.ui.reports.fuelChart

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

import vn.pelrevex.common.utils.DateTimeHelper

class TimeAxisFormatter(private val startTime: Long = 0) : IndexAxisValueFormatter() {

    /**
     * Each x value is treated as seconds after startTime (a UTC time), and toLong drops any
     * fraction.
     */
    override fun getFormattedValue(value: Float): String {
        return DateTimeHelper.timeUtcToHHmmString(startTime + value.toLong())
    }
}
