/*
 * Turns a list of per-day summary records into the header and cell strings of a sticky table. The
 * caller passes records in through setDataList. Reading rowItems then maps each record to ten
 * cells by calling getData once per ReportFieldKey, in a fixed order that must match headerTitles.
 * Any value that is missing shows as "-".
 */
package vn.pelrevex.feature.account.ui.reports.summaryByDay

import android.content.res.Resources
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.DecimalFormatHelper
import vn.pelrevex.common.utils.SafeType
import vn.pelrevex.domain.models.report.summary.SummaryByDay
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.share.views.stickyTable.StickyTableData
import vn.pelrevex.feature.share.views.stickyTable.StickyTableDataRowItem

/**
 * The resources are used here only to look up the localized total label for a row flagged isTotal.
 */
class SummaryByDaysTableData(val resources: Resources) : StickyTableData() {
    /**
     * The constants follow the same order as headerTitles and the add calls in rowItems. Because
     * getData uses when as an expression, it must handle every constant.
     */
    enum class ReportFieldKey {
        DATE,
        DISTANCE,
        ENGINE_ON_DURATION,
        ENGINE_ON_STOP_DURATION,
        SPEED_MAX,
        SPEED_AVG,
        FUEL_SENSOR_NAME,
        FUEL_SENSOR_CONSUMED,
        FUEL_SENSOR_FILLED,
        FUEL_SENSOR_DRAINED
    }

    /**
     * setDataList replaces this list as a whole. rowItems reads it on each access, so the next
     * read shows a newly set list.
     */
    private var originalDataList: List<SummaryByDay> = listOf()

    fun setDataList(list: List<SummaryByDay>) {
        originalDataList = list
    }

    /**
     * The ten string ids are positional: entry i is the title of the i-th cell added for each row
     * in rowItems.
     */
    override val headerTitles: Array<Int>
        get() = arrayOf(
            R.string.report_field_info_date,
            R.string.report_field_info_distance,
            R.string.report_field_info_total_engine_on,
            R.string.report_field_info_stop_engine_on,
            R.string.report_field_info_speed_max,
            R.string.report_field_info_speed_avg,
            R.string.report_field_info_fuel_sensor,
            R.string.report_field_info_fuel_consumed,
            R.string.report_field_info_fuel_filled,
            R.string.report_field_info_fuel_drained
        )

    // Rows are rebuilt from the current data list on every access
    override val rowItems: List<StickyTableDataRowItem>
        get() = originalDataList.map { currentItem ->
            StickyTableDataRowItem(
                mutableListOf<String>().apply {
                    // Cells are added in header order. Reordering only one side would place values
                    // under the wrong titles.
                    add(getData(ReportFieldKey.DATE, currentItem))
                    add(getData(ReportFieldKey.DISTANCE, currentItem))
                    add(getData(ReportFieldKey.ENGINE_ON_DURATION, currentItem))
                    add(getData(ReportFieldKey.ENGINE_ON_STOP_DURATION, currentItem))
                    add(getData(ReportFieldKey.SPEED_MAX, currentItem))
                    add(getData(ReportFieldKey.SPEED_AVG, currentItem))
                    add(getData(ReportFieldKey.FUEL_SENSOR_NAME, currentItem))
                    add(getData(ReportFieldKey.FUEL_SENSOR_CONSUMED, currentItem))
                    add(getData(ReportFieldKey.FUEL_SENSOR_FILLED, currentItem))
                    add(getData(ReportFieldKey.FUEL_SENSOR_DRAINED, currentItem))
                }
            )
        }

    private fun getData(fieldType: ReportFieldKey, item: SummaryByDay): String {
        // Only the first fuel entry is shown. A null or empty fuel list makes all four fuel
        // columns "-".
        val fuelItem = item.fuel?.firstOrNull()
        return when (fieldType) {
            ReportFieldKey.DATE -> {
                // A total row shows the total label instead of its date. Otherwise the date goes
                // through SafeType.safeString with "-" as its fallback argument.
                if (item.isTotal) resources.getString(R.string.common_total) else SafeType.safeString(
                    item.date,
                    "-"
                )
            }

            ReportFieldKey.DISTANCE -> {
                item.distance?.let { DecimalFormatHelper.format2Digit(it) } ?: "-"
            }

            ReportFieldKey.ENGINE_ON_DURATION -> {
                // The value is in seconds. "-" is both the helper's fallback argument and the
                // result when the field is null.
                item.totalEngineOnTime?.let { DateTimeHelper.durationFromSeconds(it, "-") } ?: "-"
            }

            ReportFieldKey.ENGINE_ON_STOP_DURATION -> {
                item.stopEngineOntime?.let { DateTimeHelper.durationFromSeconds(it, "-") } ?: "-"
            }

            ReportFieldKey.SPEED_MAX -> {
                // Speeds are formatted with one decimal digit, while distance and fuel amounts use
                // two.
                item.maxspeed?.let { DecimalFormatHelper.format1Digit(it) } ?: "-"
            }

            ReportFieldKey.SPEED_AVG -> {
                item.avgspeed?.let { DecimalFormatHelper.format1Digit(it) } ?: "-"
            }

            ReportFieldKey.FUEL_SENSOR_NAME -> {
                fuelItem?.name ?: "-"
            }

            ReportFieldKey.FUEL_SENSOR_CONSUMED -> {
                fuelItem?.consume?.let { DecimalFormatHelper.format2Digit(it) } ?: "-"
            }

            ReportFieldKey.FUEL_SENSOR_FILLED -> {
                fuelItem?.add?.let { DecimalFormatHelper.format2Digit(it) } ?: "-"
            }

            ReportFieldKey.FUEL_SENSOR_DRAINED -> {
                fuelItem?.remove?.let { DecimalFormatHelper.format2Digit(it) } ?: "-"
            }
        }
    }
}
