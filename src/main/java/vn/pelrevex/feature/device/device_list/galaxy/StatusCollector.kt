/*
 * Turns each emitted device status into a filter update on the list fragment.
 */
package vn.pelrevex.feature.device.device_list.galaxy

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.device.DeviceStatus

// Applies each selected status to the fragment's filter and refreshes the list.
class StatusCollector(
    private val fragment: DeviceListGalaxyFragment
) : FlowCollector<DeviceStatus> {
    override suspend fun emit(status: DeviceStatus) {
        LogHelper.logDebug(fragment.javaClass, "filter: status: $status")
        // The selection is stored first, so the filter UI redraw and the list filtering both run
        // after the new status is in place.
        fragment.statusFilter.updateSelectedFilterStatus(status)
        fragment.updateFilterUI()
        fragment.performFilteringDeviceList()
    }
}
