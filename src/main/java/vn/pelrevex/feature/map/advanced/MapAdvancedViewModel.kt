/*
 * Holds the state behind the advanced map screen: the selected vehicle with its actions and
 * address, the status-filtered device list, landmark, fence and camera lists, and the name,
 * landmark and fence display flags saved to localStorage. Device responses arrive through
 * DeviceListCollector. It keeps the unfiltered list in originalDeviceList and calls
 * performFilteringAndUpdateUI, so a filter change needs no new request. Camera actions are merged
 * into the selection only while the same device is still selected.
 */
package vn.pelrevex.feature.map.advanced

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import retrofit2.HttpException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.common.models.device.DeviceStatus
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.device.VehicleStatus
import vn.pelrevex.domain.models.fence.Fence
import vn.pelrevex.domain.models.geocode.GeocodeType
import vn.pelrevex.domain.models.landmark.Landmark
import vn.pelrevex.domain.models.utils.SettingMap
import vn.pelrevex.feature.map.MapVehicleSelected

@HiltViewModel
class MapAdvancedViewModel @Inject constructor() : CommonViewModel() {
    var fenceListIsLoaded = false
    /**
     * Set from the timestamp of each device-list response that carries one; a response without a
     * timestamp keeps the previous value.
     */
    internal var serverTsUtc: Long? = 0L
    var landmarkListIsLoaded = false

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

    private var filterStatus = DeviceStatus.ALL
    /**
     * Unfiltered devices from the latest response; performFilteringAndUpdateUI derives each
     * emitted list from this and filterStatus.
     */
    internal var originalDeviceList: List<Device> = emptyList()
    /**
     * There is no replay, so a list reaches only collectors already subscribed and is dropped when
     * there are none; a new observer sees nothing until the next filter run.
     */
    private val _devices = MutableSharedFlow<List<Device>>()
    val devices: SharedFlow<List<Device>> = _devices

    /**
     * Starts with the defaults and is replaced only by a stored setting in loadSettingMap; the
     * toggles flip flags on the object it holds.
     */
    private val _settingMap = MutableStateFlow(defaultMapSetting())

    internal val _cameras = MutableStateFlow<List<Camera>>(emptyList())
    val cameras: StateFlow<List<Camera>> = _cameras

    internal val _vehicleSelected = MutableStateFlow(MapVehicleSelected())
    val vehicleSelected: StateFlow<MapVehicleSelected> = _vehicleSelected

    /**
     * A null device clears the selection. Otherwise the address lookup runs in its own coroutine
     * while the device and its default actions are emitted, and cameras are loaded only when the
     * device has them.
     */
    fun onSelectDevice(device: Device?) {
        launch {
            addressJob?.cancel()
            if (device == null) {
                _vehicleSelected.emit(MapVehicleSelected())
                return@launch
            }
            val latLng = MapUtility.getLatLng(device)
            latLng?.let {
                getAddressForDeviceSelected(it)
            }
            val actions = getDefaultActions(device, true)
            // The previous device's address is not kept for another device.
            val address = _vehicleSelected.value.address.takeIf { _vehicleSelected.value.device?.id == device.id }
            _vehicleSelected.emit(_vehicleSelected.value.copy(device = device, actions = actions, address = address))
            if (device.hasCameras()) {
                loadCameraList(device.id)
            }
        }
    }

    /**
     * Replaces only the device and keeps the current actions; the address is requested again only
     * when a position can be read from the device.
     */
    fun onUpdateDeviceSelected(device: Device) {
        val latLng = MapUtility.getLatLng(device)
        latLng?.let {
            getAddressForDeviceSelected(it)
        }
        launch {
            _vehicleSelected.emit(_vehicleSelected.value.copy(device = device))
        }
    }

    // Address lookup for the current selection.
    private var addressJob: Job? = null

    /**
     * Coordinates go out as decimal strings with the Google geocode type. An error that is not an
     * HttpException reaches handleAPIException as null, and the retry callback does nothing.
     */
    internal fun getAddressForDeviceSelected(latLng: LatLng) {
        val lat = latLng.latitude.toString()
        val lng = latLng.longitude.toString()
        addressJob?.cancel()
        addressJob = launch {
            commonUseCase.getAddress(
                lat,
                lng,
                GeocodeType.GOOGLE.type
            )
                .withCommonRetry()
                .catch { e -> handleAPIException(e as? HttpException, {}) }
                .collect(GeocodeResponseCollector(this@MapAdvancedViewModel))
        }
    }

    fun loadSettingMap() {
        launch {
            delay(500)
            val settingMap = localStorage.mapSetting
            // With nothing stored, the flags take the defaults, while _settingMap keeps the object
            // it was created with.
            if (settingMap == null) {
                val defaultSett = defaultMapSetting()
                _showNameMarker.emit(defaultSett.showName)
                _showLandmarks.emit(defaultSett.showPOI)
                _showFences.emit(defaultSett.showGeofence)
            } else {
                _settingMap.emit(settingMap)
                _showNameMarker.emit(settingMap.showName)
                _showLandmarks.emit(settingMap.showPOI)
                _showFences.emit(settingMap.showGeofence)
            }
        }
    }

    private fun defaultMapSetting() = SettingMap(1, false, false, false, false, true)

    private fun currentSettingMap(): SettingMap {
        localStorage.mapSetting?.let { _settingMap.value = it }
        return _settingMap.value
    }

    fun toggleShowNameMarker() {
        launch {
            // apply flips the flag on the object already held by _settingMap, not on a copy, so
            // the next toggle reads the new value; the flow is never reassigned, so the flag is
            // emitted on its own flow.
            val updatedSetting = currentSettingMap().apply {
                showName = !showName
            }
            localStorage.mapSetting = updatedSetting
            _showNameMarker.emit(updatedSetting.showName)
        }
    }

    fun toggleShowLandmarks() {
        launch {
            // Same in-place flip as for the name flag, saved before the landmark flag is emitted.
            val updatedSetting = currentSettingMap().apply {
                showPOI = !showPOI
            }
            localStorage.mapSetting = updatedSetting
            _showLandmarks.emit(updatedSetting.showPOI)
        }
    }

    fun toggleShowFences() {
        launch {
            // Same in-place flip, saved before the fence flag is emitted.
            val updatedSetting = currentSettingMap().apply {
                showGeofence = !showGeofence
            }
            localStorage.mapSetting = updatedSetting
            _showFences.emit(updatedSetting.showGeofence)
        }
    }


    fun loadDeviceList(userId: String, isRefresh: Boolean = false) {
        launch {
            loadDeviceListAction(isRefresh, this@MapAdvancedViewModel, userId).invoke()
        }
    }


    fun loadLandmarkList(userId: String) {
        launch {
            commonUseCase.getLandmarkListAll(userId)
                .catch(landmarkListErrorHandler(this@MapAdvancedViewModel))
                .collect(LandmarkListCollector(this@MapAdvancedViewModel))
        }
    }

    fun loadFenceList(userId: String) {
        launch {
            commonUseCase.getFenceListAll(userId)
                .catch(fenceListErrorHandler(this@MapAdvancedViewModel))
                .collect(FenceListCollector(this@MapAdvancedViewModel))
        }
    }

    internal fun loadCameraList(deviceId: Int) {
        launch {
            cameraUseCase.getCamaraList(deviceId.toString(), -1, 10)
                .withCommonRetry()
                .catch { e: Throwable -> handleAPIException(e as? Exception, {}) }
                .collect(CameraResultCollector(this@MapAdvancedViewModel, deviceId))
        }
    }

    /**
     * Ignores results for a device that is no longer selected. Example: current actions [A, B] and
     * new actions [B, C] give [A, B, C], which is then sorted with DeviceActionTypeOrder.
     */
    internal fun addCameraActions(deviceId: Int, newActions: List<DeviceActionType>) {
        val device = vehicleSelected.value.device ?: return
        if (device.id != deviceId) return
        val currentActions = vehicleSelected.value.actions.toMutableList()

        newActions.forEach { action ->
            if (!currentActions.contains(action)) {
                currentActions.add(action)
            }
        }
        val sortedList = currentActions.sortedWith(DeviceActionTypeOrder())
        launch {
            _vehicleSelected.emit(_vehicleSelected.value.copy(actions = sortedList))
        }
    }


    internal fun performFilteringAndUpdateUI() {
        launch {
            val filteredList = originalDeviceList.filter { device ->
                val status = device.status?.uppercase()
                    ?: ""
                // A null status becomes an empty string and matches no entry, so isValid receives
                // null; "offline" becomes "OFFLINE" and matches only an entry with exactly that
                // name.
                val vehicleStatus = VehicleStatus.entries.firstOrNull { it.name == status }
                filterStatus.isValid(vehicleStatus)
            }
            LogHelper.logDebug(this@MapAdvancedViewModel.javaClass, "filter result: ${filteredList.size}")
            _devices.emit(filteredList)
        }
    }

    /**
     * Stores the filter and then filters the cached originalDeviceList again.
     */
    fun onFilterStatusChanged(status: DeviceStatus) {
        LogHelper.logDebug(javaClass, "onFilterStatusChanged: $status")
        filterStatus = status
        performFilteringAndUpdateUI()
    }
}
