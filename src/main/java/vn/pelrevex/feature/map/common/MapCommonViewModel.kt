/*
 * Holds the map screen's state: display toggles backed by a persisted SettingMap, landmark, fence,
 * camera and device lists, the tracking tail, and the selected vehicle with its address and
 * actions. Public methods launch coroutines that collect commonUseCase or cameraUseCase flows,
 * route errors through handleAPIException, and emit results into private mutable flows exposed
 * read-only. Selecting a device starts an address lookup and, for devices with cameras, a camera
 * request whose actions are merged in only while that device is still selected. The toggles change
 * whichever SettingMap instance _settingMap holds, so loadSettingMap should run first if stored
 * settings are to be used.
 */
package vn.pelrevex.feature.map.common

import com.google.android.gms.maps.model.LatLng

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.merge

import retrofit2.HttpException

import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.base.delegate.TimerType
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.common.models.action.DeviceCameraStatus
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.fence.Fence
import vn.pelrevex.domain.models.geocode.GeocodeType
import vn.pelrevex.domain.models.landmark.Landmark
import vn.pelrevex.domain.models.utils.SettingMap
import vn.pelrevex.feature.map.MapVehicleSelected

@HiltViewModel
class MapCommonViewModel @Inject constructor() : CommonViewModel() {

    // Flags to track initial loading
    var fenceListIsLoaded = false
    var landmarkListIsLoaded = false

    var serverTsUtc: Long? = 0L

    // Display marker name on map or not
    private val _showNameMarker = MutableStateFlow(true)
    val showNameMarker: StateFlow<Boolean> = _showNameMarker

    // Display landmark on map or not
    private val _showLandmarks = MutableStateFlow(false)
    val showLandmark: StateFlow<Boolean> = _showLandmarks

    // Display fences on map or not
    private val _showFences = MutableStateFlow(false)
    val showFence: StateFlow<Boolean> = _showFences

    // Landmarks in map
    private val _landmarks = MutableStateFlow<List<Landmark>>(emptyList())
    val landmarks: StateFlow<List<Landmark>> = _landmarks

    // Fences in map
    private val _fences = MutableStateFlow<List<Fence>>(emptyList())
    val fences: StateFlow<List<Fence>> = _fences

    // Device list in map
    private val _devices = MutableSharedFlow<List<Device>>()
    /**
     * A SharedFlow with no replay, so a device list emitted before the UI starts collecting is not
     * delivered to it.
     */
    val devices: SharedFlow<List<Device>> = _devices

    // Points for Tracking Tail
    private val _tailPoints = MutableStateFlow<List<LatLng>>(emptyList())
    val tailPoints: StateFlow<List<LatLng>> = _tailPoints

    // Setting map
    private val _settingMap = MutableStateFlow(defaultMapSetting())
    /**
     * Starts as a default instance and is replaced only when loadSettingMap finds a stored
     * setting; the toggle methods change this same object in place.
     */
    private val settingMap: StateFlow<SettingMap> = _settingMap

    // Camera list in map
    private val _cameras = MutableStateFlow<List<Camera>>(emptyList())
    val cameras: StateFlow<List<Camera>> = _cameras

    // Device selected and device actions
    private val _vehicleSelected = MutableStateFlow(MapVehicleSelected())
    /**
     * Every writer emits a copy of the current value with only its own fields changed, so address,
     * device and actions updates arriving from separate coroutines do not erase each other.
     */
    val vehicleSelected: StateFlow<MapVehicleSelected> = _vehicleSelected


    //Button Actions: ==========================
    /**
     * Called when user select vehicle marker on map
     */
    fun onSelectDevice(device: Device?) {
        launch {
            addressJob?.cancel()
            if (device != null) {
                // Get address for device selected
                MapUtility.getLatLng(device)?.let { latLng ->
                    getAddressForDeviceSelected(latLng)
                }

                // Actions are replaced, not merged, so camera actions from a previously selected
                // device are dropped here.
                val deviceActions = getDefaultActions(device, true)
                // Update selected device with its default actions
                _vehicleSelected.emit(
                    vehicleSelected.value.copy(
                        device = device,
                        address = vehicleSelected.value.address.takeIf { vehicleSelected.value.device?.id == device.id },
                        actions = deviceActions
                    )
                )

                // If device has cameras, load camera list
                if (device.hasCameras()) {
                    // Runs after the selection is emitted, so addCameraActions can match the
                    // returned cameras against this device's id.
                    loadCameraList(device.id)
                }

            } else {
                // If device is null, reset vehicle selected
                _vehicleSelected.emit(MapVehicleSelected())
            }
        }
    }

    /**
     * Refreshes the device and its address but keeps the current actions and does not reload
     * cameras.
     */
    fun onUpdateDeviceSelected(device: Device) {
        // Get address for device selected
        MapUtility.getLatLng(device)?.let { latLng ->
            getAddressForDeviceSelected(latLng)
        }
        launch {
            _vehicleSelected.emit(
                vehicleSelected.value.copy(
                    device = device
                )
            )
        }
    }

    // Address lookup for the current selection.
    private var addressJob: Job? = null

    private fun getAddressForDeviceSelected(latLng: LatLng) {
        val lat = latLng.latitude.toString()
        val lng = latLng.longitude.toString()
        addressJob?.cancel()
        addressJob = launch {
            // Coordinates are sent as strings with the GOOGLE geocode type; the error callback is
            // empty, so a failed lookup leaves the previous address in place.
            commonUseCase.getAddress(lat, lng, GeocodeType.GOOGLE.type)
                .withCommonRetry()
                .catch { e ->
                    handleAPIException(e as? HttpException) {

                    }
                }
                .collect { addressResult ->
                    _vehicleSelected.emit(
                        vehicleSelected.value.copy(
                            address = addressResult.results?.firstOrNull()?.address ?: "_ _ _"
                        )
                    )
                }
        }
    }

    /**
     * Load defaults settings if not cached in local
     */
    fun loadSettingMap() {
        launch {
            // Waits 500 ms before reading localStorage, so until then the three display flows keep
            // their initial values.
            delay(500)
            // A stored setting becomes the object that later toggles change and save back.
            localStorage.mapSetting?.let { m ->
                _settingMap.emit(m)
                _showNameMarker.emit(m.showName)
                _showLandmarks.emit(m.showPOI)
                _showFences.emit(m.showGeofence)
            } ?: run {
                // With nothing stored, only the three display flags are set from a new default;
                // _settingMap keeps its own initial default instance.
                defaultMapSetting().apply {
                    _showNameMarker.emit(showName)
                    _showLandmarks.emit(showPOI)
                    _showFences.emit(showGeofence)
                }
            }
        }
    }

    private fun defaultMapSetting(): SettingMap {
        return SettingMap(
            1,
            false,
            false,
            false,
            false,
            true,
        )
    }

    private fun currentSettingMap(): SettingMap {
        localStorage.mapSetting?.let { _settingMap.value = it }
        return _settingMap.value
    }

    fun toggleShowNameMarker() {
        launch {
            // apply flips the field on the existing object and returns that same object, so
            // _settingMap.value changes without a new emission and this instance is what gets
            // stored. For example, showName true becomes false, is saved, and then false is
            // emitted to showNameMarker.
            val newSetting = currentSettingMap().apply {
                showName = !showName
            }
            localStorage.mapSetting = newSetting
            _showNameMarker.emit(newSetting.showName)
        }
    }

    fun toggleShowLandmarks() {
        launch {
            // Same in-place flip, save and emit as toggleShowNameMarker, applied to showPOI.
            val newSetting = currentSettingMap().apply {
                showPOI = !showPOI
            }
            localStorage.mapSetting = newSetting
            _showLandmarks.emit(newSetting.showPOI)
        }
    }

    fun toggleShowFences() {
        launch {
            // Same in-place flip, save and emit, applied to showGeofence.
            val newSetting = currentSettingMap().apply {
                showGeofence = !showGeofence
            }
            localStorage.mapSetting = newSetting
            _showFences.emit(newSetting.showGeofence)
        }
    }

    // API calls: ================================
    /**
     * Entry point function to load the device list.
     * This function decides whether to load the device list from the local database or from the remote server based on the provided parameters.
     *
     * @param userId The ID of the user for whom the device list is to be loaded.
     * @param isRefresh Determines whether to refresh the data from the remote server.
     *                    If false, the function will first attempt to load data from the local database.
     */
    @Suppress("SpellCheckingInspection")
    fun loadDeviceList(userId: String, isRefresh: Boolean = false) {
        // collect suspends until the flow finishes, so in both branches the UPDATE_DEVICE_LIST
        // timer starts only after loading completes or its error has been caught.
        launch {
            if (isRefresh) {
                // Refresh data from remote server
                commonUseCase.getDeviceListPage(userId)
                    .withCommonRetry()
                    .catch { e ->
                        handleAPIException(e as? Exception) {
                            // The retry calls with isRefresh at its default of false, so a failed
                            // refresh is retried through the local-plus-remote branch.
                            loadDeviceList(userId)
                        }
                    }
                    .collect { devices ->
                        _devices.emit(
                            devices.map { it.copy(userId = userId) } // set userId so getDeviceListFromLocal can filter properly
                        )
                    }

                // Start periodic tasks: update device list, refresh info, etc.
                startAllTimers(false, timerTypes = listOf(TimerType.DEVICE_LIST))
            } else {
                // Load cached data from local database first
                val localFlow = commonUseCase.getDeviceListFromLocal()
                    .catch { e ->
                        handleAPIException(e as? Exception) {
                            // Each source has its own catch, so an error in the local flow ends
                            // only that flow and merge still delivers remote results.
                            loadDeviceList(userId)
                        }
                    }

                // Load fresh data from remote server in parallel
                val remoteFlow = commonUseCase.getDeviceListPage(userId)
                    .withCommonRetry()
                    .catch { e ->
                        handleAPIException(e as? Exception) {
                            // Same retry as the local flow; if both sources fail, each one can
                            // start a new loadDeviceList.
                            loadDeviceList(userId)
                        }
                    }

                // Emit local data first, then remote data which includes extra fields like device.name
                merge(localFlow, remoteFlow)
                    .collect { devices ->
                        _devices.emit(
                            devices.map { it.copy(userId = userId) } // Apply userId to each device
                        )
                    }

                // Start periodic tasks: update device list, refresh info, etc.
                startAllTimers(timerTypes = listOf(TimerType.DEVICE_LIST))
            }
        }
    }

    fun loadTrackingTail(deviceId: String, timeTo: String) {
        launch {
            // Unlike the other loaders, this call is not wrapped in withCommonRetry; the only
            // retry is the one passed to handleAPIException.
            commonUseCase.trackingTail(deviceId, timeTo)
                .catch { e ->
                    handleAPIException(
                        exception = e as? Exception
                    ) {
                        loadTrackingTail(deviceId, timeTo)
                    }
                }
                .collect { trackingTailResponse ->
                    // prevent null exception
                    val markers = trackingTailResponse.markers?.let { tailMarkers ->
                        if (tailMarkers.isNotEmpty()) {
                            // Markers whose coordinates getLatLng cannot turn into a LatLng are
                            // skipped, so the tail can be shorter than the marker list.
                            return@let tailMarkers.mapNotNull { marker ->
                                MapUtility.getLatLng(marker.lat, marker.lng)
                            }
                        }
                        else{
                            return@let null
                        }

                    } ?: run {
                        // A null or empty marker list gives an empty tail, which clears any tail
                        // already drawn.
                        emptyList()
                    }

                    _tailPoints.emit(markers)
                }
            // Runs after the collect ends, whether it finished normally or the error was caught.
            hideLoading()
        }
    }

    /**
     * Clears the tail by emitting a new empty list; updateTrackingTail then starts a new tail from
     * its next point.
     */
    fun resetTrackingTail(){
        launch{
            _tailPoints.emit(emptyList())
        }
    }

    fun loadLandmarkList(userId: String) {
        launch {
            commonUseCase.getLandmarkListAll(userId)
                .catch { e ->
                    handleAPIException(e as? Exception)
                    {
                        // The retry calls loadLandmarkList again with the same userId.
                        loadLandmarkList(userId)
                    }
                }.collect { landmarks ->
                    _landmarks.emit(landmarks.result.orEmpty())
                }
        }
    }

    fun loadFenceList(userId: String) {
        launch {
            commonUseCase.getFenceListAll(userId)
                .catch { e ->
                    handleAPIException(e as? Exception)
                    {
                        // The retry calls loadFenceList again with the same userId.
                        loadFenceList(userId)
                    }
                }.collect { fences ->
                    _fences.emit(fences.result.orEmpty())
                }
        }
    }

    /**
     * Update tracking tail points when the device moves.
     *
     * This function processes incoming device location updates and appends new LatLng points
     * to the current tracking tail. It ensures duplicate points are avoided and filters
     * the tail points before rendering on the map.
     *
     * @param device The [Device] object containing updated location data.
     */
    fun updateTrackingTail(device: Device) {
        // Convert raw lat/lng values to a LatLng instance
        val latLng = MapUtility.getLatLng(device.lat, device.lng) ?: return
        LogHelper.logDebug(javaClass, "updateTrackingTail $latLng")
        launch {
            // Waits one MAP timer interval before reading the tail, so the point is appended to
            // whatever the tail holds once the wait is over.
            delay(TimerType.MAP.interval)
            val currentTail = _tailPoints.value.toMutableList()
            // Append new LatLng if it's different from the last added one
            if (latLng.toString() != currentTail.lastOrNull().toString()) {
                currentTail.add(latLng)
            }
            // The filtered list replaces the whole tail rather than being appended to it.
            _tailPoints.emit(filterTailPoints(currentTail))
        }
    }

    // Load camera list
    private fun loadCameraList(deviceId: Int) {
        launch {
            // The device id is sent as a string, along with the fixed arguments -1 and 10.
            cameraUseCase.getCamaraList(deviceId.toString(), -1, 10)
                .withCommonRetry()
                .catch { e ->
                    handleAPIException(e as? Exception) {

                    }
                }
                .collect { commandResult ->
                    val cameras = commandResult.data ?: listOf()
                    val cameraActions = mutableListOf<DeviceActionType>()
                    cameras.forEach { camera ->
                        cameraActions.add(
                            DeviceActionType.Image(
                                status = camera?.status.let {
                                    // let is called without ?., so a missing or non-numeric
                                    // cameraStatus passes null to getStatus.
                                    DeviceCameraStatus.getStatus(it)
                                },
                                cameraId = camera?.id?.toString()
                            )
                        )
                    }
                    // Add camera actions to device selected
                    if (cameraActions.isNotEmpty()) {
                        // Skipped when there are no cameras, so the selection is not emitted again
                        // for nothing.
                        addCameraActions(
                            deviceId = deviceId,
                            newActions = cameraActions
                        )
                    }
                }
        }
    }

    private fun addCameraActions(deviceId: Int, newActions: List<DeviceActionType>) {
        // Drops the actions if the selection was cleared while the camera request was running.
        val currentDevice = vehicleSelected.value.device ?: return
        // Drops them too if another device was selected in the meantime; for example, cameras for
        // device 5 that arrive after device 7 is selected are ignored.
        if (currentDevice.id != deviceId) return

        val currentActions = vehicleSelected.value.actions.toMutableList()
        newActions.forEach { action ->
            if (!currentActions.contains(action)) {
                currentActions.add(action)
            }
        }

        // sortedBy is stable, so actions with the same order keep the order they were added in.
        val sortedActions = currentActions.sortedBy { it.order }
        // The sorted actions come from the state read just before this line, but the copy reads
        // vehicleSelected.value again when the coroutine runs, so other fields stay current.
        launch {
            _vehicleSelected.emit(
                vehicleSelected.value.copy(actions = sortedActions)
            )
        }
    }

    // Device-list timers of this view model, by type.
    private val timerJobs = HashMap<TimerType, Job>()

    /**
     * Starts a timer for each type given: after the type's interval it loads the device list of
     * the current user again (a load that ends by starting the timers again, so the list is polled).
     * A timer still waiting is replaced when restart is set and kept otherwise.
     */
    fun startAllTimers(restart: Boolean = true, timerTypes: List<TimerType>) {
        timerTypes.forEach { type ->
            val running = timerJobs[type]?.isActive == true
            if (running && !restart) return@forEach
            timerJobs[type]?.cancel()
            timerJobs[type] = launch {
                delay(type.interval)
                AppState.getInstance().currentUserId?.let { loadDeviceList(it) }
            }
        }
    }
}
