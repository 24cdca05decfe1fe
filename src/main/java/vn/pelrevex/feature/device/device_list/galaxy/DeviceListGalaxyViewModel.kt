package vn.pelrevex.feature.device.device_list.galaxy

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.device.DeviceStatus
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.device.DeviceGeocode
import vn.pelrevex.domain.models.devicegroup.DeviceGroup
import vn.pelrevex.domain.models.geocode.GeocodeType

/**
 * ViewModel for Galaxy device list
 */
@HiltViewModel
class DeviceListGalaxyViewModel @Inject constructor() : CommonViewModel() {
    /**
     * Device list
     */
    private val _devices: MutableSharedFlow<List<Device>> = MutableSharedFlow()
    val devices: SharedFlow<List<Device>> = _devices

    /**
     * Group list
     */
    private val _groups: MutableSharedFlow<List<DeviceGroup>> = MutableSharedFlow()
    val groups: SharedFlow<List<DeviceGroup>> = _groups

    /**
     * Searching/filter state
     */
    private val _isSearching: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isSearching: StateFlow<Boolean> = _isSearching

    /**
     * Status filter
     */
    private val _statusFilter: MutableStateFlow<DeviceStatus> = MutableStateFlow(DeviceStatus.ALL)
    val statusFilter: StateFlow<DeviceStatus> = _statusFilter

    /**
     * Cache of original device list from server
     */
    internal var originalList: List<Device> = emptyList()

    /**
     * Hash map for fast lookup by device id
     */
    internal var hashMap: HashMap<Int, Device> = HashMap()

    /**
     * Coordinates waiting for geocoding, by device id
     */
    internal var addressHashMap: HashMap<Int, DeviceGeocode> = HashMap()

    /**
     * Current device ID being processed for geocoding
     */
    internal var currentAddressDeviceId: Int? = null

    /**
     * Last time from server, used to fetch only device list change
     */
    internal var timeFrom: Long = 0L

    init {
        basePageSize = 10
    }

    /**
     * Toggle searching state (on/off)
     */
    fun toggleSearchingState() {
        LogHelper.logDebug(this::class.java, "toggleSearchingState")

        launch {
            // The value is read when the coroutine runs, not when this method is called.
            _isSearching.emit(!isSearching.value)
        }
    }

    /**
     * Set searching state (on/off)
     * @param isSearch: whether to search or not
     */
    fun setSearchingState(isSearch: Boolean) {
        LogHelper.logDebug(this::class.java, "setSearchingState $isSearch")

        launch {
            _isSearching.emit(isSearch)
        }
    }

    /**
     * Set status filter to get device list
     * @param status: device status
     */
    fun setStatusState(status: DeviceStatus) {
        LogHelper.logDebug(this::class.java, "setStatusState $status")

        launch {
            _statusFilter.emit(status)
        }
    }

    /**
     * Get list of devices
     * @param userId: user ID to get device list
     * @param isRefresh: whether refresh device list (full load) or not (only get changes)
     */
    fun loadDeviceList(userId: String, isRefresh: Boolean = false) {
        LogHelper.logDebug(this::class.java, "isRefresh = $isRefresh , timeFrom = $timeFrom")
        // A refresh drops pending geocoding entries and always reloads the full list.
        if (isRefresh) {
            addressHashMap.clear()
            loadDeviceListFull(userId)
        } else {
            // timeFrom stays 0 until a full load has set it, so the first load is always full.
            if (timeFrom > 0L) {
                // Use optimized API
                loadDeviceListOptimize(userId, timeFrom)
            } else {
                loadDeviceListFull(userId)
            }
        }
    }

    /**
     * Get full device list from server
     * @param userId: user ID to get device list
     */
    private fun loadDeviceListFull(userId: String) {
        // Both maps are cleared before the request starts, so they never mix entries from an
        // earlier load.
        hashMap.clear()
        addressHashMap.clear()

        launch {

            showLoading()

            delay(300)

            commonUseCase.trackingList(userId).catch { e ->
                handleAPIException(e as? Exception) {
                    // The retry calls loadDeviceList without a refresh, so it uses the incremental
                    // API once timeFrom is set.
                    loadDeviceList(userId)
                }
            }.collect(TrackingCollector(this@DeviceListGalaxyViewModel))

            hideLoading()
        }
    }

    /**
     * Get device list from server with optimized API
     * @param userId: user ID to get device list
     * @param timeFrom: last time from server
     */
    private fun loadDeviceListOptimize(userId: String, timeFrom: Long) {
        launch {

            commonUseCase.trackingListOptimized(userId, timeFrom).catch { e ->
                handleAPIException(e as? Exception) {
                    loadDeviceListOptimize(userId, timeFrom)
                }
            }.collect(OptimizedTrackingCollector(this@DeviceListGalaxyViewModel))

            hideLoading()
        }
    }

    /**
     * Get group list
     * @param userId: user ID to get group list
     */
    fun loadDeviceGroupList(userId: String) {
        launch {
            // onCompletion is placed before catch, so the loading indicator is hidden on success
            // and on failure.
            commonUseCase.deviceGroupList(userId).withCommonRetry().onCompletion {
                hideLoading()
            }.catch { e ->
                handleAPIException(e as? Exception) {
                    loadDeviceGroupList(userId)
                }
            }.collect {
                // A missing result is emitted as an empty list, so the UI still gets an update.
                val response = it?.result ?: emptyList()

                _groups.emit(response)
            }
        }
    }

    /**
     * Handle address queue one by one
     */
    internal fun handleAddressQueue() {
        LogHelper.logDebug(this::class.java, "processing address queue= ${addressHashMap.size}")
        if (addressHashMap.isEmpty()) {
            currentAddressDeviceId = null

            LogHelper.logDebug(this::class.java, "No more item for geocoding => update UI")

            // Update device list to UI
            sendDeviceListToUI()
        } else {
            // Only one geocoding request runs at a time; further calls return until
            // currentAddressDeviceId is cleared, which this method only does when the queue is
            // empty.
            if (currentAddressDeviceId != null) {
                // No handle other item until current item done
                return
            }

            // Need find first item valid
            var isValidFound = false

            // Drops leading entries with no usable coordinate until a valid one is found or the
            // map is empty, so at most one request starts per call.
            while (isValidFound.not()) {
                val key = addressHashMap.keys.firstOrNull()

                if (key != null) {

                    val value = addressHashMap[key]?.lat ?: 0.0
                    val lng = addressHashMap[key]?.lng ?: 0.0

                    // Only a point where both values are 0.0 is skipped; a missing entry or
                    // missing lat/lng also reads as 0.0, while a point like (0.0, 105.8) is still
                    // geocoded.
                    if (value == 0.0 && lng == 0.0) {
                        LogHelper.logDebug(this::class.java, "invalid coordinate for id: $key")

                        // remove invalid item & continue next item
                        addressHashMap.remove(key)

                        if (addressHashMap.keys.isEmpty()) {
                            LogHelper.logDebug(this::class.java, "addressHashmap empty")
                            isValidFound = true
                        }
                    } else {
                        // Found valid item
                        currentAddressDeviceId = key
                        isValidFound = true
                    }

                } else {
                    // No item found
                    LogHelper.logDebug(
                        this::class.java,
                        "found null key for size: ${addressHashMap.keys.size}"
                    )
                    isValidFound = true
                }
            }

            currentAddressDeviceId?.let { key ->
                val value = addressHashMap[key]?.lat ?: 0.0
                val lng = addressHashMap[key]?.lng ?: 0.0

                loadSingleAddress(value, lng)
            } ?: run {
                LogHelper.logDebug(this::class.java, "not found valid key => update UI")
                sendDeviceListToUI()
            }
        }
    }

    /**
     * Send device list to UI
     */
    internal fun sendDeviceListToUI() {
        LogHelper.logDebug(this::class.java, "sendDeviceListToUI ${addressHashMap.size}")
        launch {

            val list = mutableListOf<Device>()

            // Get original order from server and set full data
            originalList.forEach {
                hashMap[it.id]?.let { item ->
                    list.add(item)
                }
            }

            // The flow has no replay, so a collector that subscribes later does not get this list.
            _devices.emit(list)
        }
    }

    /**
     * Load bulk address (not implemented)
     */
    fun loadBulkAddress() {
    }

    /**
     * Get single address from coordinate
     * @param lat: latitude
     * @param lng: longitude
     */
    internal fun loadSingleAddress(lat: Double, lng: Double) {
        LogHelper.logDebug(this::class.java, "get geocoding for $lat , $lng")
        launch {
            // Coordinates are sent as text, e.g. 21.0285 becomes "21.0285".
            commonUseCase.getAddress(lat = lat.toString(), lng = lng.toString(), type = GeocodeType.GOOGLE.type).catch { e ->
                handleAPIException(e as? Exception) {
                    loadSingleAddress(lat, lng)
                }
            }.collect(GeocodeCollector(this@DeviceListGalaxyViewModel, lat, lng))
        }
    }
}
