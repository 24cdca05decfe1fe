/*
 * Holds the devices of the marker picker: the list it was given and, while a search is on, the
 * devices whose name, plate or IMEI contains the text (ignoring case). An empty search shows the
 * whole list again.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.deviceMarkerPicker

import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import vn.pelrevex.common.base.BaseViewModel
import vn.pelrevex.domain.models.device.Device

@HiltViewModel
class DeviceMarketPickerViewModel @Inject constructor() : BaseViewModel() {
    private var allDevices: List<Device> = emptyList()

    private val _devices = MutableStateFlow<List<Device>>(emptyList())
    val devices: StateFlow<List<Device>> = _devices

    fun updateList(list: List<Device>) {
        allDevices = list
        _devices.value = list
    }

    fun searchDevices(text: String) {
        val keyword = text.trim().lowercase(Locale.ROOT)
        _devices.value = if (keyword.isEmpty()) allDevices else allDevices.filter { device ->
            listOf(device.name, device.numberPlate, device.imei).any {
                it.orEmpty().lowercase(Locale.ROOT).contains(keyword)
            }
        }
    }
}
