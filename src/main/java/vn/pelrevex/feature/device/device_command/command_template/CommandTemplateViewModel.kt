/*
 * State of the command template screen: the device's settings record, then its device type, whose
 * command templates the screen lists. A type already cached by DeviceTypeHelper is handed in with
 * updateDeviceType; otherwise CommonViewModel.getDeviceType loads it.
 */
package vn.pelrevex.feature.device.device_command.command_template

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.devicetype.DeviceType

@HiltViewModel
class CommandTemplateViewModel @Inject constructor() : CommonViewModel() {

    private val _detail = MutableSharedFlow<DeviceDetail>(replay = 1)
    val detail: SharedFlow<DeviceDetail> = _detail

    fun loadDeviceDetail(deviceId: String) {
        launch {
            commonUseCase.loadDetail(deviceId)
                .injectLoading()
                .withCommonRetry()
                .catch { e -> handleLoadDeviceDetailError(this, e, deviceId) }
                .collect { response -> response.data?.let { _detail.emit(it) } }
        }
    }

    fun updateDeviceType(type: DeviceType) {
        launch { _deviceType.emit(type) }
    }
}
