/*
 * State of the JIMI / StreamMax live screen: the cameras of the selected device (each tile of the
 * video group starts its own stream) and the device's latest tracking for the map. Failed requests
 * go through fetchCameraListError and fetchTrackingOneError beside it.
 */
package vn.pelrevex.feature.camera.ui.exoLive

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.domain.models.device.Device

@HiltViewModel
class ExoLiveViewModel @Inject constructor() : CommonViewModel() {

    private val _cameras = MutableStateFlow<List<Camera>>(emptyList())
    val cameras: StateFlow<List<Camera>> = _cameras

    private val _device = MutableSharedFlow<Device>(replay = 1)
    val device: SharedFlow<Device> = _device

    fun loadCameraList(deviceId: String) {
        fetchCameraList(deviceId)
    }

    fun fetchCameraList(deviceId: String) {
        launch {
            cameraUseCase.getCamaraList(deviceId, -1, 10)
                .injectLoading()
                .withCommonRetry()
                .catch { e -> fetchCameraListError(this@ExoLiveViewModel, deviceId, e) }
                .collect { response -> _cameras.value = response.data.orEmpty() }
        }
    }

    /**
     * Loads the device's latest position; the first load shows the loading indicator.
     */
    fun fetchTrackingOne(deviceId: String, isRefresh: Boolean) {
        launch {
            val request = commonUseCase.trackingOne(deviceId).withCommonRetry()
            (if (isRefresh) request.injectLoading() else request)
                .catch { e -> fetchTrackingOneError(this@ExoLiveViewModel, deviceId, isRefresh, e) }
                .collect { response -> response.result?.let { _device.emit(it) } }
        }
    }
}
