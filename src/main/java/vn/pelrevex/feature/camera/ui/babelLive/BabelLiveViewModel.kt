/*
 * State of the CMSV live screen: the cameras of the selected device, the session of their video
 * server (which starts the vendor's players), and the device's latest tracking for the map.
 * Failed requests go through the error handlers beside it, which may retry them.
 */
package vn.pelrevex.feature.camera.ui.babelLive

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.feature.camera.model.CameraLiveFormData

@HiltViewModel
class BabelLiveViewModel @Inject constructor() : CommonViewModel() {

    private val _cameras = MutableStateFlow<List<Camera>>(emptyList())
    val cameras: StateFlow<List<Camera>> = _cameras

    /**
     * Null until the video server gave a session.
     */
    private val _cmsvSession = MutableStateFlow<String?>(null)
    val cmsvSession: StateFlow<String?> = _cmsvSession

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
                .catch { e -> FetchCameraListErrorHandler(this@BabelLiveViewModel, deviceId)(e) }
                .collect { response -> _cameras.value = response.data.orEmpty() }
        }
    }

    /**
     * Asks the camera's video server for a session; the result arrives through cmsvSession.
     */
    fun fetchCmsvSession(form: CameraLiveFormData) {
        launch {
            cameraUseCase.getCameraSession(form.serverId)
                .injectLoading()
                .withCommonRetry()
                .catch { e -> handleAPIException(e as? Exception) { fetchCmsvSession(form) } }
                .collect { response ->
                    LogHelper.logDebug(javaClass, "fetchCmsvSession: ${response.result?.session}")
                    _cmsvSession.value = response.result?.session
                }
        }
    }

    /**
     * Loads the device's latest position; the first load shows the loading indicator.
     */
    fun fetchTrackingOne(deviceId: String, isRefresh: Boolean) {
        launch {
            val request = commonUseCase.trackingOne(deviceId).withCommonRetry()
            (if (isRefresh) request.injectLoading() else request)
                .catch { e -> FetchTrackingOneErrorHandler(this@BabelLiveViewModel, deviceId, isRefresh)(e) }
                .collect { response -> response.result?.let { _device.emit(it) } }
        }
    }
}
