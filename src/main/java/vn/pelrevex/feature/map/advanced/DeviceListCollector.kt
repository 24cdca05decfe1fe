/*
 * Handles each device-list response: stores the server timestamp and the unfiltered devices, then
 * starts the view model's filtering.
 */
package vn.pelrevex.feature.map.advanced

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.TrackingResponse
import vn.pelrevex.domain.models.device.Device

internal class DeviceListCollector(private val model: MapAdvancedViewModel) : FlowCollector<TrackingResponse?> {
    override suspend fun emit(value: TrackingResponse?) {
        value?.timestamp?.let { ts -> model.serverTsUtc = ts }
        // A null response or result gives an empty list, which clears the shown devices.
        val list: List<Device> = value?.result ?: emptyList()
        model.originalDeviceList = list
        model.performFilteringAndUpdateUI()
    }
}
