/*
 * Receives the report screen's device list and hands its first device to the view model, which
 * preselects it; an empty or missing list selects nothing.
 */
package vn.pelrevex.common.base

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.device.DeviceListResponse

internal class DeviceListCollector(private val model: BaseReportViewModel) :
    FlowCollector<DeviceListResponse?> {
    override suspend fun emit(value: DeviceListResponse?) {
        val first = value?.result?.firstOrNull()
        LogHelper.logDebug(model.javaClass, "first device for the report: ${first?.id}")
        first?.let { model.handleFirstDeviceFound(it) }
    }
}
