/*
 * Holds a device status list, taking new lists through updateList and exposing them read-only as a
 * StateFlow that starts empty.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.deviceStatus

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import vn.pelrevex.common.base.BaseViewModel
import vn.pelrevex.common.models.device.DeviceStatus

@HiltViewModel
class DeviceStatusPickerViewModel @Inject constructor() : BaseViewModel() {
    private val _statusList = MutableStateFlow<List<DeviceStatus>>(emptyList())
    val statusList: StateFlow<List<DeviceStatus>> = _statusList

    /**
     * A StateFlow drops a list equal to its current value, so pushing the same statuses again
     * gives collectors nothing new.
     */
    fun updateList(list: List<DeviceStatus>) {
        launch {
            _statusList.emit(list)
        }
    }
}
