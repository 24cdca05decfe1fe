/*
 * Collectors of DeviceListBasicViewModel's loads. A full load makes its devices the list (order in
 * originalList, devices by id in hashMap); an incremental load replaces the devices that changed.
 * Both keep the server time of the answer for the next incremental load, queue the devices whose
 * address is unknown or stale (they moved away from the place their address was looked up for),
 * and go through the address queue, which publishes the list once it is empty. The group
 * collector publishes the groups; the address collector stores the found address on the device
 * being looked up and moves on through the queue.
 */
package vn.pelrevex.feature.device.device_list.basic

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.TrackingResponse
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.device.DeviceGeocode
import vn.pelrevex.domain.models.devicegroup.DeviceGroupResponse
import vn.pelrevex.domain.models.geocode.GeocodeResponse

internal fun trackingCollector(vm: DeviceListBasicViewModel) = FlowCollector<TrackingResponse> { response ->
    val list = response.result.orEmpty()
    vm.originalList = list
    list.forEach { device ->
        vm.hashMap[device.id] = device
        queueAddress(vm, device)
    }
    keepServerTime(vm, response)
    vm.handleAddressQueue()
}

internal fun trackingOptimizedCollector(vm: DeviceListBasicViewModel) = FlowCollector<TrackingResponse> { response ->
    response.result.orEmpty().forEach { device ->
        // A changed device keeps the address already found while it stays where it was.
        val known = vm.hashMap[device.id]?.geocode
        if (device.geocode?.address == null && known != null && known.lat == device.lat && known.lng == device.lng) {
            device.geocode = known
        }
        vm.hashMap[device.id] = device
        queueAddress(vm, device)
    }
    keepServerTime(vm, response)
    vm.handleAddressQueue()
}

internal fun groupListCollector(vm: DeviceListBasicViewModel) = FlowCollector<DeviceGroupResponse> { response ->
    vm._groups.emit(response.result.orEmpty())
}

internal fun addressCollector(vm: DeviceListBasicViewModel, lat: Double, lng: Double) =
    FlowCollector<GeocodeResponse> { response ->
        vm.currentAddressDeviceId?.let { id ->
            vm.hashMap[id]?.geocode = DeviceGeocode(id, response.address, lat, lng)
            vm.addressHashMap.remove(id)
        }
        vm.currentAddressDeviceId = null
        vm.handleAddressQueue()
    }

private fun queueAddress(vm: DeviceListBasicViewModel, device: Device) {
    val geocode = device.geocode
    val isKnown = !geocode?.address.isNullOrEmpty() && geocode?.lat == device.lat && geocode?.lng == device.lng
    if (!isKnown) {
        vm.addressHashMap[device.id] = DeviceGeocode(device.id, null, device.lat, device.lng)
    }
}

private suspend fun keepServerTime(vm: DeviceListBasicViewModel, response: TrackingResponse) {
    val serverTime = response.timestamp ?: return
    vm.timeFrom = serverTime
    vm._timeStamp.emit(serverTime)
}
