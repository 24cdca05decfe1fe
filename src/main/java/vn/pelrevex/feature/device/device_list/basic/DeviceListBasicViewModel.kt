/*
 * Holds the state of a basic device list screen and loads its devices, device groups and
 * addresses. loadDeviceList picks a full reload or an incremental call keyed on timeFrom, and each
 * load passes its results to a collector. Devices are kept by id in hashMap, and originalList sets
 * their order. Addresses are looked up one device at a time from addressHashMap through
 * handleAddressQueue and loadSingleAddress. Once that queue is empty, sendDeviceListToUI emits the
 * ordered list on devices.
 */
package vn.pelrevex.feature.device.device_list.basic

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.device.DeviceStatus
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.device.DeviceGeocode
import vn.pelrevex.domain.models.devicegroup.DeviceGroup
import vn.pelrevex.domain.models.geocode.GeocodeType

@HiltViewModel
class DeviceListBasicViewModel @Inject constructor() : CommonViewModel() {

    /**
     * Id of the device whose address lookup is running, or null when none is; handleAddressQueue
     * starts a new lookup only while this is null, so at most one runs at a time.
     */
    internal var currentAddressDeviceId: Int? = null

    /**
     * Passed to the incremental call; 0 makes loadDeviceList take the full path.
     */
    internal var timeFrom: Long = 0L

    internal val _devices = MutableSharedFlow<List<Device>>()
    val devices: SharedFlow<List<Device>> = _devices

    internal val _groups = MutableSharedFlow<List<DeviceGroup>>()
    val groups: SharedFlow<List<DeviceGroup>> = _groups

    private val _isSearching = MutableStateFlow(false)
    val isSearching: StateFlow<Boolean> = _isSearching

    private val _statusFilter = MutableStateFlow(DeviceStatus.ALL)
    val statusFilter: StateFlow<DeviceStatus> = _statusFilter

    internal val _timeStamp = MutableStateFlow(0L)
    val timeStamp: StateFlow<Long> = _timeStamp

    /**
     * Sets the order of the list that sendDeviceListToUI emits.
     */
    internal var originalList = listOf<Device>()

    /**
     * Devices keyed by id; cleared at the start of every full load.
     */
    internal val hashMap = HashMap<Int, Device>()

    /**
     * Pending address lookups keyed by device id; the head of the queue is taken with
     * keys.firstOrNull.
     */
    internal val addressHashMap = HashMap<Int, DeviceGeocode>()

    init {
        setBasePageSize(10)
    }

    fun toggleSearchingState() {
        LogHelper.logDebug(javaClass, "toggleSearchingState")
        launch {
            // The value is read when the coroutine runs, not when the method is called.
            _isSearching.emit(!isSearching.value)
        }
    }

    fun setSearchingState(isSearch: Boolean) {
        LogHelper.logDebug(javaClass, "setSearchingState ${isSearch}")
        launch {
            _isSearching.emit(isSearch)
        }
    }

    fun setStatusState(status: DeviceStatus) {
        LogHelper.logDebug(javaClass, "setStatusState $status")
        launch {
            _statusFilter.emit(status)
        }
    }

    fun loadDeviceList(userId: String, isRefresh: Boolean = false) {
        LogHelper.logDebug(javaClass, "isRefresh = ${isRefresh} , timeFrom = ${timeFrom}")
        // With isRefresh true, timeFrom is reset to 0 and a full load runs; with isRefresh false
        // and timeFrom 500, the incremental call gets 500; with timeFrom 0, a full load runs.
        if (isRefresh) {
            timeFrom = 0L
            addressHashMap.clear()
            loadDeviceListFull(userId)
        } else if (timeFrom > 0) {
            loadDeviceListOptimize(userId, timeFrom)
        } else {
            loadDeviceListFull(userId)
        }
    }

    private fun loadDeviceListFull(userId: String) {
        // Both maps are cleared before the request so stale devices and queued lookups don't mix
        // with the new list.
        hashMap.clear()
        addressHashMap.clear()
        launch {
            injectLoading(commonUseCase.trackingList(userId))
                .catch { error ->
                    handleAPIException(error as? Exception) {
                        // A retry goes back through loadDeviceList, so it takes the incremental
                        // path if timeFrom is above 0 by then.
                        loadDeviceList(userId)
                    }
                }.collect(trackingCollector(this))
        }
    }

    internal fun loadDeviceListOptimize(userId: String, timeFrom: Long) {
        launch {
            commonUseCase.trackingListOptimized(userId, timeFrom)
                .catch { error ->
                    handleAPIException(error as? Exception) {
                        loadDeviceListOptimize(userId, timeFrom)
                    }
                }.collect(trackingOptimizedCollector(this))
            // Runs after collection ends, since this call is not wrapped in injectLoading.
            hideLoading()
        }
    }

    internal fun handleAddressQueue() {
        LogHelper.logDebug(javaClass, "processing address queue= ${addressHashMap.size}")
        // An empty queue clears the running lookup and publishes the list.
        if (addressHashMap.isEmpty()){
            currentAddressDeviceId = null
            LogHelper.logDebug(javaClass, "No more item for geocoding => update UI")
            sendDeviceListToUI()
        }
        else if (currentAddressDeviceId == null) {
            var isKey = false
            // Entries whose lat and lng are both 0, or missing, are removed one by one until a
            // usable key is found or the map is empty. For example, a head entry at (0.0, 0.0) is
            // dropped and the next key is tried.
            do {
                val key = addressHashMap.keys.firstOrNull()
                if (key != null) {
                    val address = addressHashMap[key]
                    val lat = address?.lat ?: 0.0
                    val lng = address?.lng ?: 0.0
                    // Only one nonzero coordinate is needed, so (0.0, 106.6) counts as valid.
                    if (lat != 0.0 || lng != 0.0) {
                        currentAddressDeviceId = key
                        isKey = true
                    } else {
                        //bypass if not found valid key
                        LogHelper.logDebug(javaClass, "invalid coordinate for id: $key")
                        addressHashMap.remove(key)
                        if (addressHashMap.keys.isEmpty()) {
                            LogHelper.logDebug(javaClass, "addressHashmap empty")
                            isKey = true
                        }
                    }
                } else{
                    LogHelper.logDebug(javaClass, "found null key for size: ${addressHashMap.keys.size}")
                    isKey = true
                }
            } while (!isKey)

            // The chosen entry stays in addressHashMap while its lookup runs; this method does not
            // remove it.
            val id = currentAddressDeviceId
            if (id != null) {
                val address = addressHashMap[id]
                val lat = address?.lat ?: 0.0
                val lng = address?.lng ?: 0.0
                loadSingleAddress(lat, lng)
            } else {
                LogHelper.logDebug(javaClass, "not found valid key => update UI")
                sendDeviceListToUI()
            }
        }
    }

    internal fun sendDeviceListToUI() {
        LogHelper.logDebug(javaClass, "sendDeviceListToUI ${addressHashMap.size}")
        launch {
            val result = mutableListOf<Device>()
            // Follows originalList order but takes each device from hashMap; ids missing from
            // hashMap are left out.
            originalList.forEach { r ->
                hashMap.get(r.id)?.let { device ->
                    result.add(device)
                }
            }
            _devices.emit(result)
        }
    }

    fun loadDeviceGroupList(userId: String) {
        launch {
            commonUseCase.deviceGroupList(userId)
                .catch { error ->
                    handleAPIException(error as? Exception) {
                        loadDeviceGroupList(userId)
                    }
                }.collect(groupListCollector(this))
            hideLoading()
        }
    }

    internal fun loadSingleAddress(lat: Double, lng: Double) {
        LogHelper.logDebug(javaClass, "get geocoding for ${lat} , ${lng}")
        launch {
            // Coordinates are sent as strings, using the GOOGLE geocode type.
            commonUseCase.getAddress(
                lat.toString(),
                lng.toString(),
                GeocodeType.GOOGLE.type
            ).catch { error ->
                handleAPIException(error as? Exception) {
                    // A retry repeats the lookup with the same coordinates.
                    loadSingleAddress(lat, lng)
                }
            }.collect(addressCollector(this, lat, lng))
        }
    }

    fun loadBulkAddress() {

    }

}
