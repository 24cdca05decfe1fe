/*
 * Turns a list of per-device summary records into the header and rows of a sticky report table.
 * setDataList stores the records, and the headerTitles and rowItems getters rebuild their output
 * each time they are read, so rows reflect whatever list was set last. Each row asks getData for
 * one text cell per ReportFieldKey in a fixed column order, and missing values show as "-". The
 * header ids and the row cells are listed in the same order, which keeps each cell under its
 * title.
 */
package vn.pelrevex.feature.account.ui.reports.summaryByDevice

import android.content.res.Resources
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.DecimalFormatHelper
import vn.pelrevex.common.utils.SafeType
import vn.pelrevex.domain.models.report.summary.SummaryByDevice
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.share.views.stickyTable.StickyTableData
import vn.pelrevex.feature.share.views.stickyTable.StickyTableDataRowItem

class SummaryByVehicleTableData(val resources: Resources) : StickyTableData() {

    /**
     * Names the kinds of cell getData can produce; declaration order here does not set column
     * order, which comes from the lists in headerTitles and rowItems.
     */
    enum class ReportFieldKey {
        START_TIME,
        END_TIME,
        DEVICE,
        DISTANCE,
        ENGINE_ON_DURATION,
        ENGINE_ON_STOP_DURATION,
        LOST_SIGNAL_NUMBER,
        LOST_SIGNAL_DURATION,
        SEND_HISTORY_NUMBER,
        SPEED_MAX,
        SPEED_AVG,
        FUEL_SENSOR_NAME,
        FUEL_SENSOR_CONSUMED,
        FUEL_SENSOR_FILLED,
        FUEL_SENSOR_DRAINED
    }

    /**
     * Stored by reference and read again on every access to rowItems; empty until setDataList is
     * called.
     */
    private var originalDataList: List<SummaryByDevice> = emptyList()

    fun setDataList(list: List<SummaryByDevice>){
        originalDataList = list
    }

    /**
     * String resource ids, one per column, in the same 15-column order as the cells built in
     * rowItems; reordering one list without the other mislabels columns.
     */
    override val headerTitles: Array<Int> get() {
        return listOf(
            R.string.report_field_info_device,
            R.string.report_field_info_time_start,
            R.string.report_field_info_time_end,
            R.string.report_field_info_distance,
            R.string.report_field_info_total_engine_on,
            R.string.report_field_info_stop_engine_on,
            R.string.report_field_info_lost_signal_number,
            R.string.report_field_info_lost_signal_duration,
            R.string.report_field_info_history_transfer_number,
            R.string.report_field_info_speed_max,
            R.string.report_field_info_speed_avg,
            R.string.report_field_info_fuel_sensor,
            R.string.report_field_info_fuel_consumed,
            R.string.report_field_info_fuel_filled,
            R.string.report_field_info_fuel_drained
        ).toTypedArray()
    }

    /**
     * One row per stored record, including any record flagged isTotal; an empty list yields no
     * rows.
     */
    override val rowItems: List<StickyTableDataRowItem> get() {
        return originalDataList.map { item ->
            StickyTableDataRowItem(mutableListOf(
                getData(ReportFieldKey.DEVICE, item),
                getData(ReportFieldKey.START_TIME, item),
                getData(ReportFieldKey.END_TIME, item),
                getData(ReportFieldKey.DISTANCE, item),
                getData(ReportFieldKey.ENGINE_ON_DURATION, item),
                getData(ReportFieldKey.ENGINE_ON_STOP_DURATION, item),
                getData(ReportFieldKey.LOST_SIGNAL_NUMBER, item),
                getData(ReportFieldKey.LOST_SIGNAL_DURATION, item),
                getData(ReportFieldKey.SEND_HISTORY_NUMBER, item),
                getData(ReportFieldKey.SPEED_MAX, item),
                getData(ReportFieldKey.SPEED_AVG, item),
                getData(ReportFieldKey.FUEL_SENSOR_NAME, item),
                getData(ReportFieldKey.FUEL_SENSOR_CONSUMED, item),
                getData(ReportFieldKey.FUEL_SENSOR_FILLED, item),
                getData(ReportFieldKey.FUEL_SENSOR_DRAINED, item)

            ))
        }
    }

    /**
     * The when covers every ReportFieldKey with no else branch, so adding a key fails to compile
     * until a branch is added here.
     */
    private fun getData(fieldType: ReportFieldKey, item: SummaryByDevice): String {
        return when (fieldType) {
            ReportFieldKey.DEVICE -> {
                // A record flagged isTotal shows the localized total label instead of its own
                // name.
                if (item.isTotal) {
                    resources.getString(R.string.common_total)
                } else {
                    SafeType.safeString(item.name, "-")
                }
            }

            ReportFieldKey.START_TIME -> {
                // Start and end times are shown as the record holds them, with no formatting here.
                item.dateFrom
            }

            ReportFieldKey.END_TIME -> {
                item.dateTo
            }

            ReportFieldKey.DISTANCE -> {
                // A null distance shows "-" without calling the formatter.
                item.distance?.let {
                    DecimalFormatHelper.format2Digit(it)
                } ?: "-"
            }

            ReportFieldKey.ENGINE_ON_DURATION -> {
                // A null seconds value shows "-" without calling the helper; a non-null one is
                // passed with "-" as the helper's default.
                item.totalEngineOnTime?.let {
                    DateTimeHelper.durationFromSeconds(it, default = "-")
                } ?: "-"
            }

            ReportFieldKey.ENGINE_ON_STOP_DURATION -> {
                // Same null handling as the engine-on total.
                item.stopEngineOntime?.let {
                    DateTimeHelper.durationFromSeconds(it, default = "-")
                } ?: "-"
            }

            ReportFieldKey.LOST_SIGNAL_NUMBER -> {
                SafeType.safeString(item.totalNumberSignal, "-")
            }

            ReportFieldKey.LOST_SIGNAL_DURATION -> {
                item.totalTimeSignal?.let {
                    DateTimeHelper.durationFromSeconds(it, default = "-")
                } ?: "-"
            }

            ReportFieldKey.SEND_HISTORY_NUMBER -> {
                SafeType.safeString(item.numberOfCpsT, "-")
            }

            ReportFieldKey.SPEED_MAX -> {
                // Speeds use the one-digit formatter, while distance and fuel amounts use the
                // two-digit one.
                item.maxspeed?.let {
                    DecimalFormatHelper.format1Digit(it)
                } ?: "-"
            }

            ReportFieldKey.SPEED_AVG -> {
                item.avgspeed?.let {
                    DecimalFormatHelper.format1Digit(it)
                } ?: "-"
            }

            ReportFieldKey.FUEL_SENSOR_NAME -> {
                // Only the first fuel sensor of the record is shown; a null or empty fuel list, or
                // a null name, gives "-". The three fuel amount columns read the same first
                // sensor.
                item.fuel?.firstOrNull()?.name ?: "-"
            }

            ReportFieldKey.FUEL_SENSOR_CONSUMED -> {
                item.fuel?.firstOrNull()?.consume?.let {
                    DecimalFormatHelper.format2Digit(it)
                } ?: "-"
            }

            ReportFieldKey.FUEL_SENSOR_DRAINED -> {
                // The drained column reads remove, while the filled column below reads add.
                item.fuel?.firstOrNull()?.remove?.let {
                    DecimalFormatHelper.format2Digit(it)
                } ?: "-"
            }

            ReportFieldKey.FUEL_SENSOR_FILLED -> {
                item.fuel?.firstOrNull()?.add?.let {
                    DecimalFormatHelper.format2Digit(it)
                } ?: "-"
            }
        }
    }
}
