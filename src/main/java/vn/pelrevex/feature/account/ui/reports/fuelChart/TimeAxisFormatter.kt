package vn.pelrevex.feature.account.ui.reports.fuelChart

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

import vn.pelrevex.common.utils.DateTimeHelper

class TimeAxisFormatter : IndexAxisValueFormatter() {

    /**
     * Each x value is treated as a UTC time, and toLong drops any fraction.
     */
    override fun getFormattedValue(value: Float): String {
        return DateTimeHelper.timeUtcToHHmmString(value.toLong())
    }
}
