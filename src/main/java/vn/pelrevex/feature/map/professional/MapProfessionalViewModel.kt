/*
 * Backs a map screen: it holds display toggles saved in local storage, the landmark, fence and
 * device lists fetched through retrying use-case flows, and the currently selected vehicle with
 * its address and actions. Selecting a device emits it with default actions at once. A geocode
 * lookup and, for devices with cameras, a camera fetch then run on their own, and each result
 * copies the latest selection value. Toggles read the SettingMap in _settingMap, so they act on
 * the defaults until loadSettingMap has emitted the stored setting.
 */
package vn.pelrevex.feature.map.professional

import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import retrofit2.HttpException
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.fence.Fence
import vn.pelrevex.domain.models.geocode.GeocodeType
import vn.pelrevex.domain.models.landmark.Landmark
import vn.pelrevex.domain.models.utils.SettingMap
import vn.pelrevex.feature.map.MapVehicleSelected

@HiltViewModel
class MapProfessionalViewModel @Inject constructor() : CommonViewModel() {

    /**
     * Set to true only after a response is collected, never reset here, so a failed request leaves
     * the flag false.
     */
    var fenceListIsLoaded: Boolean = false
    var landmarkListIsLoaded: Boolean = false

    private val _showNameMarker = MutableStateFlow(true)
    val showNameMarker: StateFlow<Boolean> = _showNameMarker

    private val _showLandmarks = MutableStateFlow(false)
    val showLandmark: StateFlow<Boolean> = _showLandmarks

    private val _showFences = MutableStateFlow(false)
    val showFence: StateFlow<Boolean> = _showFences

    internal val _landmarks = MutableStateFlow<List<Landmark>>(emptyList())
    val landmarks: StateFlow<List<Landmark>> = _landmarks

    internal val _fences = MutableStateFlow<List<Fence>>(emptyList())
    val fences: StateFlow<List<Fence>> = _fences

    /**
     * A SharedFlow with no replay: collectors that subscribe after an emission never see that
     * device list.
     */
    internal val _devices = MutableSharedFlow<List<Device>>()
    val devices: SharedFlow<List<Device>> = _devices

    internal val _vehicleSelected = MutableStateFlow(MapVehicleSelected())
    val vehicleSelected: StateFlow<MapVehicleSelected> = _vehicleSelected

    private val _cameras = MutableStateFlow<List<Camera>>(emptyList())
    val cameras: StateFlow<List<Camera>> = _cameras

    private val _tailPoints = MutableStateFlow<List<LatLng>>(emptyList())
    val tailPoints: StateFlow<List<LatLng>> = _tailPoints

    private val _settingMap = MutableStateFlow(defaultMapSetting())
    /**
     * Nothing outside this class reads the setting; the three boolean flows carry its values to
     * the UI.
     */
    private val settingMap: StateFlow<SettingMap> = _settingMap

    fun loadSettingMap() {
        launch {
            // Storage is read only after 500 ms; a toggle in that window reads it itself.
            delay(500)
            val savedSetting = localStorage.mapSetting
            val effectiveSetting = savedSetting ?: defaultMapSetting()
            // Only a stored setting replaces the current one; otherwise the defaults drive the toggles
            if (savedSetting != null) {
                _settingMap.emit(savedSetting)
            }

            _showNameMarker.emit(effectiveSetting.showName)
            _showLandmarks.emit(effectiveSetting.showPOI)
            _showFences.emit(effectiveSetting.showGeofence)
        }
    }

    private fun defaultMapSetting(): SettingMap {
        return SettingMap(1, false, false, false, false, true)
    }

    private fun currentSettingMap(): SettingMap {
        localStorage.mapSetting?.let { _settingMap.value = it }
        return _settingMap.value
    }

    fun toggleShowNameMarker() {
        launch {
            val currentSetting = currentSettingMap()
            // The flag is flipped on the held instance rather than on a copy, so _settingMap keeps
            // the new value without emitting. That is why the boolean flow is emitted separately.
            currentSetting.showName = !currentSetting.showName

            localStorage.mapSetting = currentSetting
            _showNameMarker.emit(currentSetting.showName)
        }
    }

    /**
     * Same pattern as toggleShowNameMarker, applied to showPOI.
     */
    fun toggleShowLandmarks() {
        launch {
            val currentSetting = currentSettingMap()
            currentSetting.showPOI = !currentSetting.showPOI

            localStorage.mapSetting = currentSetting
            _showLandmarks.emit(currentSetting.showPOI)
        }
    }

    /**
     * Same pattern, applied to showGeofence.
     */
    fun toggleShowFences() {
        launch {
            val currentSetting = currentSettingMap()
            currentSetting.showGeofence = !currentSetting.showGeofence

            localStorage.mapSetting = currentSetting
            _showFences.emit(currentSetting.showGeofence)
        }
    }

    fun onUpdateDeviceSelected(device: Device) {
        // The address lookup starts before the device is stored. If the device has no position, no
        // lookup runs and the previous address stays in the selection.
        MapUtility.getLatLng(device)?.let(::getAddressForDeviceSelected)

        launch {
            _vehicleSelected.emit(
                value = vehicleSelected.value.copy(device = device)
            )
        }
    }

    fun onSelectDevice(device: Device?) {
        launch {
            // A null device resets the selection to a fresh MapVehicleSelected, which drops the
            // address and actions too.
            if (device == null) {
                _vehicleSelected.emit(MapVehicleSelected())
                return@launch
            }

            MapUtility.getLatLng(device)?.let(::getAddressForDeviceSelected)
            val defaultActions = getDefaultActions(device, true)
            _vehicleSelected.emit(
                value = vehicleSelected.value.copy(
                    device = device,
                    address = if (vehicleSelected.value.device?.id == device.id) {
                        vehicleSelected.value.address
                    } else {
                        MapVehicleSelected().address
                    },
                    actions = defaultActions
                )
            )

            // The Camera action is not added here; it is added only after the camera list comes
            // back non-empty.
            if (device.hasCameras()) {
                loadCameraList(device.id)
            }
        }
    }

    private fun getAddressForDeviceSelected(location: LatLng) {
        val latitude = location.latitude.toString()
        val longitude = location.longitude.toString()

        launch {
            // Only HttpException is passed on to handleAPIException; any other error arrives there
            // as null.
            withCommonRetry(
                commonUseCase.getAddress(
                    latitude,
                    longitude,
                    GeocodeType.GOOGLE.type
                )
            ).catch { throwable ->
                handleAPIException((throwable as? HttpException)) {}
            }.collect { response ->
                val currentDevice = vehicleSelected.value.device ?: return@collect
                if (MapUtility.getLatLng(currentDevice) != location) return@collect
                _vehicleSelected.emit(
                    value = vehicleSelected.value.copy(address = response.address)
                )
            }
        }
    }

    private fun loadCameraList(deviceId: Int) {
        launch {
            withCommonRetry(
                cameraUseCase.getCamaraList(deviceId.toString(), -1, 10)
            ).catch { throwable ->
                handleAPIException((throwable as? Exception)) {}
            }.collect { response ->
                if (!response.data.isNullOrEmpty()) {
                    // Added only while the same device is still selected.
                    addCameraActions(deviceId, listOf(DeviceActionType.Camera))
                }
            }
        }
    }

    private fun addCameraActions(
        deviceId: Int,
        newActions: List<DeviceActionType>
    ) {
        // Guards against stale results. For example, select device 5, then device 7 before 5's
        // cameras return: addCameraActions(5) sees id 7 and returns.
        val currentDevice = vehicleSelected.value.device ?: return
        if (currentDevice.id != deviceId) return

        val newList = vehicleSelected.value.actions.toMutableList()
        // Actions already present are skipped, and the list is then ordered by each action's
        // order. For example, if Camera has the lowest order, it goes first.
        newActions.forEach { action ->
            if (!newList.contains(action)) newList.add(action)
        }
        val sortedActions = newList.sortedBy { it.order }
        // The action list is built before the coroutine runs, but the copy is taken from the value
        // at emit time, so the other fields stay current.
        launch {
            _vehicleSelected.emit(
                value = vehicleSelected.value.copy(
                    actions = sortedActions
                )
            )
        }
    }


    /**
     * A failed request emits nothing, so collectors keep the last list they received.
     */
    fun loadDeviceList(userId: String, isRefresh: Boolean = false) {
        launch {
            withCommonRetry(commonUseCase.getTrackingDevices(userId))
                .catch { throwable ->
                    handleAPIException((throwable as? Exception)) {}
                }.collect { response ->
                    _devices.emit(response.devices.orEmpty())
                }
        }
    }


    fun loadLandmarkList(userId: String) {
        launch {
            withCommonRetry(commonUseCase.getLandmarkListAll(userId))
                .catch { throwable ->
                    handleAPIException((throwable as? Exception)) {}
                }.collect { response ->
                    _landmarks.emit(response.data.orEmpty())
                    // The flag is set after the list is emitted, so a reader who sees true also
                    // finds the landmarks in the flow.
                    landmarkListIsLoaded = true
                }
        }
    }

    /**
     * Mirrors loadLandmarkList for fences and fenceListIsLoaded.
     */
    fun loadFenceList(userId: String) {
        launch {
            withCommonRetry(commonUseCase.getFenceListAll(userId))
                .catch { throwable ->
                    handleAPIException((throwable as? Exception)) {}
                }.collect { response ->
                    _fences.emit(response.data.orEmpty())
                    fenceListIsLoaded = true
                }
        }
    }
}
