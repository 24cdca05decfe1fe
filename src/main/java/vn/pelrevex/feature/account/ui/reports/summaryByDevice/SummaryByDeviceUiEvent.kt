/*
 * Actions of the summary-by-device report beyond the shared report ones: a date range preset (or
 * custom range) was picked, with its two bounds as report date texts, or a set of devices was
 * chosen.
 */
package vn.pelrevex.feature.account.ui.reports.summaryByDevice

import vn.pelrevex.common.models.DateRangeType
import vn.pelrevex.domain.models.device.DeviceDetail

sealed class SummaryByDeviceUiEvent {
    data class SelectedDate(
        val type: DateRangeType,
        val dateFrom: String,
        val dateTo: String
    ) : SummaryByDeviceUiEvent()

    data class SelectMultiDevice(val devices: List<DeviceDetail>) : SummaryByDeviceUiEvent()
}
