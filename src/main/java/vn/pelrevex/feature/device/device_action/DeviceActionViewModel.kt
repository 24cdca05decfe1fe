/*
 * State of the device actions screen: the selected device's live record, the cameras fitted to
 * it, and the actions offered for it, kept in the actions' order.
 */
package vn.pelrevex.feature.device.device_action

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.domain.models.device.Device

/**
 * Each piece of screen state has its own flow, so the device record, the camera list and the
 * action list can each arrive and be collected on its own, in any order.
 */
@HiltViewModel
class DeviceActionViewModel @Inject constructor() : CommonViewModel() {

    /**
     * With replay 1, a collector that subscribes after the record arrived still gets the last one.
     */
    private val _device = MutableSharedFlow<Device>(replay = 1)
    val device: SharedFlow<Device> = _device

    /**
     * Without replay or buffer, a camera list emitted while nobody collects is dropped, and with
     * collectors present emit waits until each has taken it.
     */
    private val _cameras = MutableSharedFlow<List<Camera>>()
    val cameras: SharedFlow<List<Camera>> = _cameras

    private val _actions = MutableStateFlow<List<DeviceActionType>>(emptyList())
    val actions: StateFlow<List<DeviceActionType>> = _actions

    fun loadDevice(deviceId: String) {
        launch {
            // A response with a null result emits nothing, so device keeps its last record; on
            // error the block given to handleAPIException calls loadDevice again with the same id.
            commonUseCase.trackingOne(deviceId)
                .injectLoading()
                .withCommonRetry()
                .catch { e -> handleAPIException(e as? Exception) { loadDevice(deviceId) } }
                .collect { response -> response.result?.let { _device.emit(it) } }
        }
    }

    fun loadCameras(deviceId: String) {
        launch {
            // A null data field is sent on as an empty list, so every successful response reaches
            // the screen as a list.
            cameraUseCase.getCamaraList(deviceId)
                .catch { e -> handleAPIException(e as? Exception) { loadCameras(deviceId) } }
                .collect { response -> _cameras.emit(response.data.orEmpty()) }
        }
    }

    /**
     * Adds actions not offered yet.
     */
    fun addActions(newActions: List<DeviceActionType>) {
        // Appends, drops duplicates by equality, then sorts stably: current [B(order 2)] plus
        // [A(order 1), B] gives [B, A, B], then [B, A], then [A, B].
        _actions.value = (_actions.value + newActions).distinct().sortedBy { it.order }
    }
}
