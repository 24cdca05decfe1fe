/*
 * Keeps a tracked-device list and a device-group list and publishes them to the UI through flows,
 * together with a searching flag and a status filter. A full load records the device order in
 * originalList and the latest copy of each device in hashMap. An optimized load only overwrites
 * hashMap entries. Both loads then run handleAddressQueue, which looks up one address at a time
 * from addressHashMap. Once that map is empty, sendDeviceListToUI emits the devices in
 * originalList order.
 */
package vn.pelrevex.feature.device.device_list.professional

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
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

@HiltViewModel
class DeviceListProfessionalViewModel @Inject constructor() : CommonViewModel() {

    /**
     * Id of the device whose address lookup is in flight. While it is non-null, handleAddressQueue
     * returns early, so only one lookup runs at a time.
     */
    private var currentAddressDeviceId: Int? = null
    /**
     * Reset to 0 by a full load and used as the default start time for an optimized load.
     */
    private var timeFrom: Long = 0L

    /**
     * Has no replay, so a collector that subscribes after an emit never receives that list.
     */
    private val _devices = MutableSharedFlow<List<Device>>()
    val devices: SharedFlow<List<Device>> = _devices
    private val _groups = MutableSharedFlow<List<DeviceGroup>>()
    val groups: SharedFlow<List<DeviceGroup>> = _groups
    /**
     * As a StateFlow, emitting the value it already holds does not notify collectors again.
     */
    private val _isSearching = MutableStateFlow(true)
    val isSearching: StateFlow<Boolean> = _isSearching
    private val _statusFilter = MutableStateFlow(DeviceStatus.ALL)
    val statusFilter: StateFlow<DeviceStatus> = _statusFilter
    private val _lastServerTimeStamp = MutableStateFlow(0L)
    val lastServerTimeStamp: StateFlow<Long> = _lastServerTimeStamp


    /**
     * Fixes which devices are sent to the UI and in what order. Only a full load replaces it.
     */
    private var originalList: List<Device> = emptyList()
    /**
     * Latest copy of each device keyed by id. A later load with the same id overwrites the earlier
     * entry.
     */
    private val hashMap = HashMap<Int, Device>()
    /**
     * Pending geocode requests keyed by device id. An entry is removed when its lookup succeeds or
     * when its coordinates are unusable.
     */
    private val addressHashMap = HashMap<Int, DeviceGeocode>()


    init {
        setBasePageSize(10)
    }

    fun setSearchingState(isSearch: Boolean) {
        LogHelper.logDebug(javaClass, "setSearchingState $isSearch")
        launch { _isSearching.emit(isSearch) }
    }

    fun setStatusState(status: DeviceStatus) {
        LogHelper.logDebug(javaClass, "setStatusState $status")
        launch { _statusFilter.emit(status) }
    }

    /**
     * Clears both maps before the request, so nothing from an earlier load survives into the new
     * list.
     */
    fun loadDeviceListFull(userId: String) {
        timeFrom = 0L;
        this@DeviceListProfessionalViewModel.hashMap.clear()
        this@DeviceListProfessionalViewModel.addressHashMap.clear()
        launch {
            withCommonRetry(commonUseCase.trackingList(userId))
                .onCompletion { hideLoading() }
                .catch { e -> handleAPIException(e as? Exception) { } }
                .collect { response ->
                    val list = response.result.orEmpty()
                    originalList = list
                    list.forEach { device -> hashMap[device.id] = device }
                    handleAddressQueue()
                }
        }
    }

    /**
     * Changes only hashMap. A device missing from originalList is stored but never shown until a
     * full load lists it.
     */
    fun loadDeviceListOptimize(userId: String, fromTimestamp: Long = timeFrom) {
        launch {
            withCommonRetry(commonUseCase.trackingListOptimized(userId, fromTimestamp))
                .onCompletion { hideLoading() }
                .catch { e -> handleAPIException(e as? Exception) { } }
                .collect { response ->
                    // only changed devices are returned, merge them into the current ones
                    response.result.orEmpty().forEach { device -> hashMap[device.id] = device }
                    handleAddressQueue()
                }
        }
    }

    fun loadBulkAddress() {

    }



    fun loadDeviceGroupList(userId: String) {
        launch {
            // On failure, the handler is given a lambda that calls this method again with the same
            // user.
            commonUseCase.deviceGroupList(userId)
                .catch { e -> handleAPIException(e as? Exception) { loadDeviceGroupList(userId) } }
                .collect { response -> _groups.emit(response.result.orEmpty()) }
            hideLoading()
        }
    }

    /**
     * Success only marks the current id as done, and the queue then moves to the next entry. The
     * response value is not read here.
     */
    private fun loadSingleAddress(lat: Double, lng: Double) {
        LogHelper.logDebug(javaClass, "get geocoding for $lat , $lng")
        launch {
            commonUseCase.getAddress(lat.toString(), lng.toString(), GeocodeType.GOOGLE.type)
                .catch { e -> handleAPIException(e as? Exception) { loadSingleAddress(lat, lng) } }
                .collect {
                    // address for the current device is done, go on with the rest of the queue
                    currentAddressDeviceId?.let { id -> addressHashMap.remove(id) }
                    currentAddressDeviceId = null
                    handleAddressQueue()
                }
        }
    }




    /**
     * Picks the first usable key in HashMap iteration order, which is not insertion order. For
     * example, with {5:(0,0), 7:(10.8,106.6)}, id 5 is dropped, id 7 becomes current and is looked
     * up. After that lookup succeeds, the map is empty and the list is sent.
     */
    private fun handleAddressQueue() {
        LogHelper.logDebug(javaClass, "processing address queue= ${addressHashMap.size}")
        if (addressHashMap.isEmpty()) {
            currentAddressDeviceId = null
            LogHelper.logDebug(javaClass, "No more item for geocoding => update UI")
            sendDeviceListToUI()
            return
        }
        if (currentAddressDeviceId != null) {


            // hiện tại đang chờ load địa chỉ cho ID xyz nào đấy
            // không cần gọi nó nữa
            return
        }

        while (true) {
            val key = addressHashMap.keys.firstOrNull()
            if (key == null) {

                LogHelper.logDebug(javaClass, "found null key for size: ${addressHashMap.keys.size}")
                break

            } else {

                // lấy Geocode mới nhất cho obj này
                val geocode = addressHashMap[key]
                // A missing geocode counts as (0,0). Only both coordinates being zero is rejected,
                // so (0,106.6) is still looked up.
                val lat = geocode?.lat?: 0.0
                val lng = geocode?.lng?: 0.0
                if (lat == 0.0 && lng == 0.0) {
                    LogHelper.logDebug(javaClass, "invalid coordinate for id: $key")
                    addressHashMap.remove(key) // ko cần address cho obj này nữa
                    if (addressHashMap.keys.isEmpty()) {
                        LogHelper.logDebug(javaClass, "addressHashmap empty")
                        break
                    }
                    continue
                }
                currentAddressDeviceId = key

                break
            }
        }

        val id = currentAddressDeviceId
        if (id == null) {
            LogHelper.logDebug(javaClass, "not found valid key => update UI")
            sendDeviceListToUI()
            return
        }

        // Reads the coordinates again by id after the loop, because the loop keeps only the key.
        val geocode = addressHashMap[id]
        val lat = geocode?.lat?: 0.0
        val lng = geocode?.lng?: 0.0
        loadSingleAddress(lat, lng)
    }


    /**
     * Walks originalList so the order stays fixed, but takes each device from hashMap. For
     * example, if originalList holds [1,2,3], hashMap holds 1 and 3, and a newer copy of 3
     * arrived, the list sent is [1, newer 3].
     */
    private fun sendDeviceListToUI() {
        LogHelper.logDebug(javaClass, "sendDeviceListToUI ${addressHashMap.size}")
        launch {
            val list = mutableListOf<Device>()
            for(detail in this@DeviceListProfessionalViewModel.originalList) {
                val id = detail.id
                val obj = this@DeviceListProfessionalViewModel.hashMap[id]?: continue
                list.add(obj)
            }
            _devices.emit(list)
        }
    }

}
