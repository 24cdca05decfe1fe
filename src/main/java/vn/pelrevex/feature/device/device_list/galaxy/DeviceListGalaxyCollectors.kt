/*
 * Collectors of DeviceListGalaxyViewModel's loads. TrackingCollector makes a full load's devices
 * the list (order in originalList, devices by id in hashMap); OptimizedTrackingCollector replaces
 * the devices an incremental load returns. Both keep the server time for the next incremental
 * load, queue the devices whose address is unknown or stale, and go through the address queue,
 * which publishes the list once it is empty. GeocodeCollector stores a found address on the device
 * being looked up and moves on through the queue.
 */
package vn.pelrevex.feature.device.device_list.galaxy

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.TrackingResponse
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.device.DeviceGeocode
import vn.pelrevex.domain.models.geocode.GeocodeResponse

internal class TrackingCollector(
    private val vm: DeviceListGalaxyViewModel
) : FlowCollector<TrackingResponse> {
    override suspend fun emit(value: TrackingResponse) {
        val list = value.result.orEmpty()
        vm.originalList = list
        list.forEach { device ->
            vm.hashMap[device.id] = device
            queueAddress(vm, device)
        }
        value.timestamp?.let { vm.timeFrom = it }
        vm.handleAddressQueue()
    }
}

internal class OptimizedTrackingCollector(
    private val vm: DeviceListGalaxyViewModel
) : FlowCollector<TrackingResponse> {
    override suspend fun emit(value: TrackingResponse) {
        value.result.orEmpty().forEach { device ->
            // A changed device keeps the address already found while it stays where it was.
            val known = vm.hashMap[device.id]?.geocode
            if (device.geocode?.address == null && known != null && known.lat == device.lat && known.lng == device.lng) {
                device.geocode = known
            }
            vm.hashMap[device.id] = device
            queueAddress(vm, device)
        }
        // Devices new to the account are added at the end of the list.
        vm.originalList = (vm.originalList + value.result.orEmpty()).distinctBy { it.id }
        value.timestamp?.let { vm.timeFrom = it }
        vm.handleAddressQueue()
    }
}

internal class GeocodeCollector(
    private val vm: DeviceListGalaxyViewModel,
    private val lat: Double,
    private val lng: Double
) : FlowCollector<GeocodeResponse> {
    override suspend fun emit(value: GeocodeResponse) {
        vm.currentAddressDeviceId?.let { id ->
            vm.hashMap[id]?.geocode = DeviceGeocode(id, value.address, lat, lng)
            vm.addressHashMap.remove(id)
        }
        vm.currentAddressDeviceId = null
        vm.handleAddressQueue()
    }
}

private fun queueAddress(vm: DeviceListGalaxyViewModel, device: Device) {
    val geocode = device.geocode
    val isKnown = !geocode?.address.isNullOrEmpty() && geocode?.lat == device.lat && geocode?.lng == device.lng
    if (!isKnown) {
        vm.addressHashMap[device.id] = DeviceGeocode(device.id, null, device.lat, device.lng)
    }
}
