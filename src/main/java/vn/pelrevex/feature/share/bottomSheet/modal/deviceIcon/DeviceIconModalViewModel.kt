/*
 * State of the device icon sheet: the icons a device can be drawn with, from the app's icon table.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.deviceIcon

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.utils.DeviceIconHelper
import vn.pelrevex.domain.models.device.DeviceIcon

@HiltViewModel
class DeviceIconModalViewModel @Inject constructor() : CommonViewModel() {

    private val _iconList = MutableStateFlow<List<DeviceIcon>>(emptyList())
    val iconList: StateFlow<List<DeviceIcon>> = _iconList

    fun fetchDeviceIconList() {
        _iconList.value = DeviceIconHelper.getIconList()
    }
}
