/*
 * What a report screen tells its view model: the screen is shown, search or refresh was tapped, a
 * date range or one end of it was picked, or a device was chosen.
 */
package vn.pelrevex.common.models.reports

import java.util.Date
import vn.pelrevex.domain.models.device.DeviceDetail

sealed class BaseReportUiEvent {
    data object ViewDidLoaded : BaseReportUiEvent()
    data object OnSearchClicked : BaseReportUiEvent()
    data object Refresh : BaseReportUiEvent()
    data class OnDateRangeSelected(val dateFrom: Date, val dateTo: Date) : BaseReportUiEvent()
    data class OnDateFromSelected(val dateFrom: Date) : BaseReportUiEvent()
    data class OnDateToSelected(val dateTo: Date) : BaseReportUiEvent()
    data class OnSingleDeviceSelected(val device: DeviceDetail) : BaseReportUiEvent()
}
