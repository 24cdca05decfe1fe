/*
 * Builds the trip report table: setDataList stores the trips, and each read of rowItems maps every
 * trip to one row of display strings, one cell per ReportFieldKey. headerTitles lists the heading
 * string resources in the same column order, so adding or moving a column means changing the enum,
 * the header array and the row list together. getData formats each cell from the trip and its
 * first fuel entry, turning missing values into a dash or an empty string depending on the column.
 */
package vn.pelrevex.feature.account.ui.reports.tripList.model

import android.content.res.Resources
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.DecimalFormatHelper
import vn.pelrevex.domain.models.report.trip.HistoryTrip
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.share.views.stickyTable.StickyTableData
import vn.pelrevex.feature.share.views.stickyTable.StickyTableDataRowItem

class TripListTableData(val resources: Resources): StickyTableData() {

    /**
     * Column keys; their order matches headerTitles and the order in which rowItems builds each
     * row.
     */
    enum class ReportFieldKey {
        DATE,
        TIME_START,
        LOCATION_START,
        TIME_END,
        LOCATION_END,
        DURATION_MOVEMENT,
        DURATION_STOP,
        SPEED_MAX,
        SPEED_AVG,
        FUEL_START,
        FUEL_END,
        FUEL_CONSUMED,
        DISTANCE,
        FUEL_CONSUMED_PER_100KM
    }

    /**
     * Replaced whole by setDataList; rows are not cached, so a new list shows on the next read of
     * rowItems.
     */
    private var originalDataList: List<HistoryTrip> = emptyList()

    fun setDataList(list: List<HistoryTrip>) {
        originalDataList = list
    }

    override val headerTitles: Array<Int> get() {
        return arrayOf(
            R.string.report_field_info_date,
            R.string.report_field_info_time_start,
            R.string.report_field_info_location_start,
            R.string.report_field_info_time_end,
            R.string.report_field_info_location_end,
            R.string.report_field_info_duration_movement,
            R.string.report_field_info_duration_stop,
            R.string.report_field_info_speed_max,
            R.string.report_field_info_speed_avg,
            R.string.report_field_info_fuel_start,
            R.string.report_field_info_fuel_end,
            R.string.report_field_info_fuel_consumption,
            R.string.report_field_info_distance,
            R.string.report_field_info_fuel_consumed_per_100km
        )
    }

    /**
     * Recomputed on every access, so each read formats all cells again; an empty list yields no
     * rows.
     */
    override val rowItems: List<StickyTableDataRowItem> get() {
        return originalDataList.map { item ->
            StickyTableDataRowItem(
                listOf(
                    getData(ReportFieldKey.DATE, item),
                    getData(ReportFieldKey.TIME_START, item),
                    getData(ReportFieldKey.LOCATION_START, item),
                    getData(ReportFieldKey.TIME_END, item),
                    getData(ReportFieldKey.LOCATION_END, item),
                    getData(ReportFieldKey.DURATION_MOVEMENT, item),
                    getData(ReportFieldKey.DURATION_STOP, item),
                    getData(ReportFieldKey.SPEED_MAX, item),
                    getData(ReportFieldKey.SPEED_AVG, item),
                    getData(ReportFieldKey.FUEL_START, item),
                    getData(ReportFieldKey.FUEL_END, item),
                    getData(ReportFieldKey.FUEL_CONSUMED, item),
                    getData(ReportFieldKey.DISTANCE, item),
                    getData(ReportFieldKey.FUEL_CONSUMED_PER_100KM, item)
                )
            )
        }
    }

    private fun getData(fieldType: ReportFieldKey, item: HistoryTrip): String {
        // Only the first fuel entry feeds the fuel columns; a null or empty fuels list makes all
        // four fuel cells empty strings.
        val summaryFuel = item.fuels?.firstOrNull()
        val dash = "-"

        return when (fieldType) {
            ReportFieldKey.DATE -> {
                // Total rows show the localized total label; otherwise a missing start time or a
                // failed format gives a dash.
                if (item.isTotal) {
                    resources.getString(R.string.common_total)
                } else {
                    val time = item.from
                    if (time == null) dash else DateTimeHelper.timeUtcToYyyyMMddString(time) ?: dash
                }
            }

            ReportFieldKey.TIME_START -> {
                // Blank for total rows, and also when the start time is missing or cannot be
                // formatted.
                if (item.isTotal) ""
                else {
                    val time = item.from
                    if (time == null) "" else DateTimeHelper.timeUtcToHHmmssString(time) ?: ""
                }
            }

            ReportFieldKey.LOCATION_START -> {
                item.startAddress ?: dash
            }

            ReportFieldKey.TIME_END -> {
                // Returning from getData here gives the cell value directly; unlike the start
                // time, a total row still shows its end time when one is set.
                val time = item.to ?: return ""
                DateTimeHelper.timeUtcToHHmmssString(time) ?: ""
            }

            ReportFieldKey.LOCATION_END -> {
                item.stopAddress ?: dash
            }

            ReportFieldKey.DURATION_MOVEMENT -> {
                // A missing duration shows a dash, so a trip with durationMovement null gives "-"
                // without calling durationFromSeconds.
                val duration = item.durationMovement ?: return dash
                DateTimeHelper.durationFromSeconds(duration, "-") ?: dash
            }

            ReportFieldKey.DURATION_STOP -> {
                item.durationStop?.let {
                    DateTimeHelper.durationFromSeconds(it, "-") ?: dash
                } ?: dash
            }

            ReportFieldKey.SPEED_MAX -> {
                // Speeds are rounded to whole numbers; a null speed leaves the cell empty rather
                // than dashed.
                val maxSpeed = item.maxspeed ?: return ""
                DecimalFormatHelper.format0Digit(maxSpeed) ?: ""
            }

            ReportFieldKey.SPEED_AVG -> {
                val avgSpeed = item.avgspeed ?: return ""
                DecimalFormatHelper.format0Digit(avgSpeed) ?: ""
            }

            ReportFieldKey.FUEL_START -> {
                val start = summaryFuel?.start ?: return ""
                DecimalFormatHelper.format1Digit(start) ?: ""
            }

            ReportFieldKey.FUEL_END -> {
                val end = summaryFuel?.end ?: return ""
                DecimalFormatHelper.format1Digit(end) ?: ""
            }

            ReportFieldKey.FUEL_CONSUMED -> {
                val consumed = summaryFuel?.consume ?: return ""
                DecimalFormatHelper.format2Digit(consumed) ?: ""
            }

            ReportFieldKey.DISTANCE -> {
                // Unlike the speed and fuel columns, a missing distance shows a dash.
                val distance = item.distance ?: return dash
                DecimalFormatHelper.format2Digit(distance) ?: dash
            }

            ReportFieldKey.FUEL_CONSUMED_PER_100KM -> {
                // Consumption per 100 km comes from avgConsumerDst of the first fuel entry,
                // formatted to two decimals, or empty when absent.
                val consume100Km = summaryFuel?.avgConsumerDst ?: return ""
                DecimalFormatHelper.format2Digit(consume100Km) ?: ""
            }
        }
    }
}
