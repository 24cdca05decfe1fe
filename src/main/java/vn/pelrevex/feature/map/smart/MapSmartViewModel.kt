/*
 * Holds the state behind a smart map screen: whether device name labels, landmarks and fences are
 * shown, the lists of landmarks, fences and devices, and a trail of positions for one device.
 * loadSettingMap seeds the three flags from local storage. Each toggle flips a field on the stored
 * SettingMap object, saves it and republishes the flag. Loaders collect flows from the common use
 * case inside launch and pass results and errors to the matching collector and error methods. The
 * trail only grows from position updates of running devices.
 */
package vn.pelrevex.feature.map.smart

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
class MapSmartViewModel @Inject constructor() : CommonViewModel() {
    // smartmap state
    private val _showNameMarker = MutableStateFlow(true)
    val showNameMarker: StateFlow<Boolean> = _showNameMarker

    private val _showLandmarks = MutableStateFlow(false)
    val showLandmark: StateFlow<Boolean> = _showLandmarks

    private val _showFences = MutableStateFlow(false)
    val showFence: StateFlow<Boolean> = _showFences

    internal val _landmarks = MutableStateFlow<List<Landmark>>(emptyList())
    val landmarks: StateFlow<List<Landmark>> = _landmarks


    var landmarkListIsLoaded = false

    internal val _fences = MutableStateFlow<List<Fence>>(emptyList())
    val fences: StateFlow<List<Fence>> = _fences

    var fenceListIsLoaded = false

    internal val _devices = MutableStateFlow<List<Device>>(emptyList())
    val devices: StateFlow<List<Device>> = _devices

    internal val _tailPoints = MutableStateFlow<List<LatLng>>(emptyList())
    val tailPoints: StateFlow<List<LatLng>> = _tailPoints


    /**
     * The same values are used as the fallback in loadSettingMap when storage holds nothing.
     */
    private val _settingMap =
        MutableStateFlow<SettingMap>(
            SettingMap(
                1, false, false, false,
                false, true,
            )
        )
    val settingMap: StateFlow<SettingMap> = _settingMap
    fun loadSettingMap() {
        launch {
            // Waits 500 ms before reading storage, so until then names show and landmarks and
            // fences stay hidden.
            delay(500L)
            var settingStorage = getLocalStorage().getMapSetting()
            // _settingMap already holds equal defaults here, so only the three flags are pushed.
            if (settingStorage == null) {
                settingStorage = SettingMap(
                    1, false, false, false,
                    false, true
                )
                _showNameMarker.emit(settingStorage.showName)
                _showLandmarks.emit(settingStorage.showPOI)
                _showFences.emit(settingStorage.showGeofence)
                return@launch
            }
            _settingMap.emit(settingStorage)
            _showNameMarker.emit(settingStorage.showName)
            _showLandmarks.emit(settingStorage.showPOI)
            _showFences.emit(settingStorage.showGeofence)
        }
    }

    private fun currentSettingMap(): SettingMap {
        getLocalStorage().getMapSetting()?.let { _settingMap.value = it }
        return _settingMap.value
    }

    fun toggleShowNameMarker() {
        launch {
            // The SettingMap is changed in place, so settingMap keeps the same instance and its
            // collectors get no new emission; only the matching flag flow changes.
            val setting = currentSettingMap()
            setting.showName = !setting.showName
            getLocalStorage().setMapSetting(setting)

            _showNameMarker.emit(setting.showName);
        }
    }

    fun toggleShowLandmarks() {
        launch {
            val setting = currentSettingMap()
            setting.showPOI = !setting.showPOI
            getLocalStorage().setMapSetting(setting)

            _showLandmarks.emit(setting.showPOI);
        }
    }
    fun toggleShowFences() {
        launch {
            val setting = currentSettingMap()
            setting.showGeofence = !setting.showGeofence
            getLocalStorage().setMapSetting(setting)

            _showFences.emit(setting.showGeofence);
        }
    }


    fun loadDeviceList(userId: String, isRefresh: Boolean = false) {
        launch {
            // onStart runs deviceListStart before any item, and onCompletion runs after both
            // success and failure. A Throwable that is not an Exception reaches handleAPIException
            // as null. The retry after authentication drops isRefresh, so it reloads with false.
            this.getCommonUseCase().trackingList(userId = userId)
                .onStart { deviceListStart(isRefresh) }
                .onCompletion { deviceListCompletion() }
                .catch { ex ->
                    handleAPIException(
                        ex as? Exception,
                        actionAfterAuthen = {
                            loadDeviceList(userId = userId)
                        })
                }
                .collect(deviceListCollector())
        }
    }

    fun loadTrackingTail(deviceId: String) {
        launch {
            this.getCommonUseCase().trackingTail(deviceId)
                .catch { ex ->
                    handleAPIException(
                        ex as? Exception, actionAfterAuthen =
                            {
                                loadTrackingTail(deviceId)
                            }
                    )
                }.collect(trackingTailCollector())

            // Runs once the tail flow ends, whether it finished normally or its error was caught.
            hideLoading()
        }
    }

    fun updateTrackingTail(device: Device) {
        val tail = MapUtility.getLatLng(device.lat, device.lng)
        // A null status becomes empty and never matches, while "run" or "Run" match after
        // uppercasing. A device with no usable position adds nothing.
        if ((device.status ?: "").uppercase() == "RUN" && tail != null) {
            launch {
                // A fresh list is built each time, so the StateFlow sees a different list and
                // emits it.
                val list = _tailPoints.value.toMutableList()
                list.add(tail)
                _tailPoints.emit(list)
            }
        }
    }

    fun resetTrackingTail() {
        launch {
            val list = listOf<LatLng>()
            _tailPoints.emit(list)
        }
    }

    fun loadLandmarkList(userId: String) {
        launch {
            // Errors go straight to landmarkListError, with no retry after authentication as the
            // device loads have.
            getCommonUseCase().getLandmarkListAll(userId = userId)
                .catch { e ->
                    landmarkListError(e)
                }
                .collect(landmarkListCollector())
        }
    }

    fun loadFenceList(userId: String) {
        launch {
            getCommonUseCase().getFenceListAll(userId = userId)
                .catch { ex -> fenceListError(ex) }
                .collect(fenceListCollector())
        }

    }

    /**
     * Has no replay, so a result emitted while nothing collects is lost.
     */
    protected val _createFenceResult = MutableSharedFlow<Boolean>()
    val createFenceResult: SharedFlow<Boolean> = _createFenceResult
}
