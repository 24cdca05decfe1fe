/*
 * Holds the map screen's display state as state flows that the view observes: visibility flags for
 * marker names, landmarks and fences, plus the loaded devices, landmarks, fences and a tracking
 * tail of coordinates. The visibility flags start from the persisted map setting in localStorage;
 * each toggle flips one field of that setting, writes it back and re-emits the flag. Devices,
 * landmarks, fences and tail points come from commonUseCase flows, with errors passed to
 * handleAPIException. The live tail grows one point per running-device update until it is reset.
 */
package vn.pelrevex.feature.map.basic

import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.fence.Fence
import vn.pelrevex.domain.models.landmark.Landmark
import vn.pelrevex.domain.models.utils.SettingMap

@HiltViewModel
class MapBasicViewModel @Inject constructor() : CommonViewModel() {
    /**
     * Set to true only when a landmark response is collected, so it stays false after a failed
     * load; the view can read it to avoid a repeat request.
     */
    var landmarkListIsLoaded = false
    var fenceListIsLoaded = false

    private val _showNameMarker = MutableStateFlow(true)
    private val _showLandmarks = MutableStateFlow(false)
    private val _showFences = MutableStateFlow(false)
    private val _landmarks = MutableStateFlow<List<Landmark>>(emptyList())
    private val _fences = MutableStateFlow<List<Fence>>(emptyList())
    private val _devices = MutableStateFlow<List<Device>>(emptyList())
    private val _tailPoints = MutableStateFlow<List<LatLng>>(emptyList())
    /**
     * Cached copy of the stored setting; currentSettingMap refreshes it from localStorage before
     * each toggle.
     */
    private val _settingMap = MutableStateFlow<SettingMap>(getDefaultMapSetting())
    protected val _createFenceResult = MutableSharedFlow<Boolean>()

    val showNameMarker = _showNameMarker as StateFlow<Boolean>
    val showLandmark = _showLandmarks as StateFlow<Boolean>
    val showFence = _showFences as StateFlow<Boolean>
    val landmarks = _landmarks as StateFlow<List<Landmark>>
    val fences = _fences as StateFlow<List<Fence>>
    val devices = _devices as StateFlow<List<Device>>
    val tailPoints = _tailPoints as StateFlow<List<LatLng>>
    private val settingMap = _settingMap as StateFlow<SettingMap>
    val createFenceResult = _createFenceResult as SharedFlow<Boolean>

    /**
     * The 500 ms delay runs before storage is read. With no stored setting, only the three flags
     * are emitted from the defaults and _settingMap keeps the default it started with.
     */
    fun loadSettingMap() {
        launch {
            delay(500)
            localStorage.mapSetting?.let { setting ->
                _settingMap.emit(setting)
                _showNameMarker.emit(setting.showName)
                _showLandmarks.emit(setting.showPOI)
                _showFences.emit(setting.showGeofence)
            } ?: run {
                val default = getDefaultMapSetting()
                _showNameMarker.emit(default.showName)
                _showLandmarks.emit(default.showPOI)
                _showFences.emit(default.showGeofence)
            }
        }
    }

    private fun getDefaultMapSetting(): SettingMap {
        return SettingMap(1, false, false, false, false, true)
    }

    /**
     * Returns the same object held by _settingMap, so the toggles below change it in place before
     * saving it.
     */
    private fun currentSettingMap(): SettingMap {
        localStorage.mapSetting?.let { _settingMap.value = it }
        return _settingMap.value
    }

    fun toggleShowNameMarker() {
        launch {
            // For example, a stored showName of true becomes false, is saved, and then false is
            // emitted to the view.
            val value = currentSettingMap().apply { showName = !showName }
            localStorage.mapSetting = value
            _showNameMarker.emit(value.showName)
        }
    }

    fun toggleShowLandmarks() {
        launch {
            val value = currentSettingMap().apply { showPOI = !showPOI }
            localStorage.mapSetting = value
            _showLandmarks.emit(value.showPOI)
        }
    }

    fun toggleShowFences() {
        launch {
            val value = currentSettingMap().apply { showGeofence = !showGeofence }
            localStorage.mapSetting = value
            _showFences.emit(value.showGeofence)
        }
    }

    /**
     * isRefresh only controls showing the spinner; onCompletion hides it on every run.
     */
    fun loadDeviceList(
        userId: String,
        isRefresh: Boolean = false
    ) {
        launch {
            commonUseCase.trackingList(userId)
                .onStart { if (isRefresh) showLoading() }
                .onCompletion { hideLoading() }
                .catch {
                    // The retry lambda leaves out isRefresh, so a retried load never shows the
                    // loading indicator.
                    handleAPIException(
                        it as? Exception,
                        { loadDeviceList(userId) },
                    )
                }
                .collect { response ->
                    _devices.emit(response?.result ?: emptyList())
                }
        }
    }

    /**
     * Each response replaces the whole tail; unlike updateTrackingTail, it does not append.
     */
    fun loadTrackingTail(deviceId: String) {
        launch {
            commonUseCase.trackingTail(deviceId)
                .catch {
                    handleAPIException(
                        it as? Exception,
                        { loadTrackingTail(deviceId) },
                    )
                }
                .collect { response ->
                    val points = response?.result.orEmpty().mapNotNull { point ->
                        MapUtility.getLatLng(point.lat, point.lng)
                    }

                    _tailPoints.emit(points)
                }
            // Runs once collect returns, which includes after catch has handled an error.
            hideLoading()
        }
    }

    /**
     * Adds to the tail only when the status is "RUN" in any letter case and the coordinates
     * convert to a LatLng. For example, a three-point tail and a device with status "run" and
     * valid coordinates give a four-point tail.
     */
    fun updateTrackingTail(device: Device) {
        val currentLatLng = MapUtility.getLatLng(device.lat, device.lng)
        val status = device.status.orEmpty().uppercase()
        if (status == "RUN" && currentLatLng != null) {
            launch {
                // A new list is built instead of changing the current one, so the StateFlow sees a
                // different value and emits it.
                val newList = _tailPoints.value.toMutableList().apply {
                    add(currentLatLng)
                }
                _tailPoints.emit(newList)
            }
        }
    }

    fun resetTrackingTail() {
        launch {
            _tailPoints.emit(emptyList())
        }
    }

    fun loadLandmarkList(userId: String) {
        launch {
            commonUseCase.getLandmarkListAll(userId)
                .catch { handleAPIException(it as? Exception) }
                .collect { response ->
                    landmarkListIsLoaded = true
                    _landmarks.emit(response?.result ?: emptyList())
                }
        }
    }

    /**
     * Works like loadLandmarkList: on failure the error goes to handleAPIException with no retry,
     * and a null result clears the list.
     */
    fun loadFenceList(userId: String) {
        launch {
            commonUseCase.getFenceListAll(userId)
                .catch { handleAPIException(it as? Exception) }
                .collect { response ->
                    fenceListIsLoaded = true
                    _fences.emit(response?.result ?: emptyList())
                }
        }
    }
}
