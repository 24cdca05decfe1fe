/*
 * State of the device marker picker: the devices shown on the map, given by the caller, and the
 * part of them whose name, plate or IMEI matches the search text (all of them for an empty text).
 */
package vn.pelrevex.feature.share.bottomSheet.modal.deviceMarkerPicker

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.device.Device

@HiltViewModel
class DeviceMarketPickerViewModel @Inject constructor() : CommonViewModel() {

    private var allDevices: List<Device> = emptyList()

    private val _devices = MutableStateFlow<List<Device>>(emptyList())
    val devices: StateFlow<List<Device>> = _devices

    fun updateList(list: List<Device>) {
        allDevices = list
        _devices.value = list
    }

    fun searchDevices(text: String) {
        val query = text.trim()
        _devices.value = if (query.isEmpty()) {
            allDevices
        } else {
            allDevices.filter { device ->
                listOf(device.name, device.numberPlate, device.imei).any {
                    it.orEmpty().contains(query, ignoreCase = true)
                }
            }
        }
    }
}
