/*
 * Keeps the state for an advanced device list screen. A full load fills `hashMap` with devices by
 * id and queues positioned devices in `addressHashMap` for geocoding. An incremental load applies
 * per-device updates or removals to both maps. Each load ends in `sendDeviceListToUI`, which
 * rebuilds the list in `originalList` order from `hashMap` and emits it on `devices`. The
 * geocoding queue is worked one entry at a time: `handleAddressQueue` picks an entry with
 * coordinates, `loadSingleAddress` fetches its address, then removes the entry and calls back into
 * the queue.
 */
package vn.pelrevex.feature.device.device_list.advanced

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
class DeviceListAdvancedViewModel @Inject constructor(
) : CommonViewModel() {

    /**
     * Id of the device whose address is being fetched. While it is non-null, `handleAddressQueue`
     * returns at once, so only one geocoding request runs at a time; `loadSingleAddress` sets it
     * back to null after each response.
     */
    var currentAddressDeviceId: Int? = null
    /**
     * Set to 0 by `loadDeviceListFull`. It is the default start timestamp that
     * `loadDeviceListOptimize` sends to the server.
     */
    var timeFrom: Long = 0L

    /**
     * A `SharedFlow` built with default settings has no replay, so a collector that subscribes
     * late misses lists emitted before it started.
     */
    private val _devices = MutableSharedFlow<List<Device>>()
    val devices: SharedFlow<List<Device>> = _devices

    private val _groups = MutableSharedFlow<List<DeviceGroup>>()
    val groups: SharedFlow<List<DeviceGroup>> = _groups

    private val _isSearching = MutableStateFlow(false)
    val isSearching: StateFlow<Boolean> = _isSearching

    private val _statusFilter = MutableStateFlow(DeviceStatus.ALL)
    val statusFilter: StateFlow<DeviceStatus> = _statusFilter

    /**
     * Server timestamp from the latest incremental response, or 0 when the response carries none.
     */
    private val _lastServerTimeStamp = MutableStateFlow(0L)
    val lastServerTimeStamp: StateFlow<Long> = _lastServerTimeStamp

    /**
     * Latest device list from the server; it fixes the order of the emitted list. `hashMap` holds
     * the current device per id, and `addressHashMap` holds the devices still waiting for
     * geocoding.
     */
    private var originalList: List<Device> = emptyList()
    val hashMap = HashMap<Int, Device>()
    val addressHashMap = HashMap<Int, DeviceGeocode>()

    init {
        setBasePageSize(10)
    }

    fun toggleSearchingState() {
        LogHelper.logDebug(this::class.java, "toggleSearchingState")

        launch {
            _isSearching.emit(!_isSearching.value)
        }
    }

    fun setSearchingState(isSearch: Boolean) {
        LogHelper.logDebug(this::class.java, "setSearchingState $isSearch")

        launch {
            _isSearching.emit(isSearch)
        }
    }

    fun setStatusState(status: DeviceStatus) {
        LogHelper.logDebug(this::class.java, "setStatusState $status")

        launch {
            _statusFilter.emit(status)
        }
    }

    fun loadDeviceListFull(userId: String) {
        // Clearing both maps before the request makes a full load replace all earlier state
        // instead of merging into it.
        timeFrom = 0

        hashMap.clear()
        addressHashMap.clear()

        launch {
            withCommonRetry(commonUseCase.trackingList(userId))
                .onCompletion { cause ->
                    LogHelper.logDebug(javaClass, "loadDeviceListFull onCompletion")
                }
                .catch { cause: Throwable ->
                    handleAPIException(cause as? Exception) {

                    }
                }.collect { list ->
                    originalList = list.result.orEmpty().mapNotNull {
                        // Devices whose position reports a failed location are left out of
                        // `originalList` and out of both maps, so they never reach the screen.
                        if (it.positionInfo?.isFailLocation() == true) {
                            null
                        } else {
                            hashMap[it.id] = it
                            // Only devices with position info are queued; a null lat or lng
                            // becomes 0.0 in `handleAddressQueue`, and that entry is then
                            // discarded.
                            if (it.positionInfo != null) {
                                addressHashMap[it.id] = DeviceGeocode(
                                    id = it.id,
                                    address = "...",
                                    lat = it.positionInfo?.lat,
                                    lng = it.positionInfo?.lng
                                )
                            }

                            it
                        }
                    }

                    sendDeviceListToUI()
                }
        }
    }

    /**
     * The default argument reads `timeFrom` at call time, so it follows the latest reset done by
     * `loadDeviceListFull`.
     */
    fun loadDeviceListOptimize(userId: String, fromTimestamp: Long = timeFrom) {
        launch {
            withCommonRetry(
                commonUseCase.trackingListOptimized(
                    userId = userId,
                    timeFrom = fromTimestamp
                )
            )
                .onCompletion { cause ->
                    LogHelper.logDebug(javaClass, "loadDeviceListOptimize onCompletion")
                }
                .catch { cause: Throwable ->
                    handleAPIException(cause as? Exception) {

                    }
                }
                .collect { response ->

                    _lastServerTimeStamp.emit(response.timestamp ?: 0L)

                    // Each returned device is either removed or upserted. Example: device 5 with
                    // `timeIsUpdated` false is dropped from both maps, while device 7 with true
                    // replaces the stored entry and is requeued if it has a position.
                    response.result?.forEach { device ->
                        if (!device.timeIsUpdated) {
                            hashMap.remove(device.id)
                            addressHashMap.remove(device.id)
                        } else {
                            hashMap[device.id] = device
                            if (device.positionInfo != null)
                                addressHashMap[device.id] = DeviceGeocode(
                                    id = device.id,
                                    lat = device.positionInfo?.lat,
                                    lng = device.positionInfo?.lng,
                                    address = "..."
                                )
                        }
                    }

                    // `originalList` becomes only this response's list. In the example above, the
                    // emitted list is just [7], because 5 is no longer in `hashMap`.
                    originalList = response.result ?: listOf()
                    sendDeviceListToUI()
                }
        }
    }

    private fun handleAddressQueue() {
        LogHelper.logDebug(this::class.java, "processing address queue= ${addressHashMap.size}")

        // An empty queue means geocoding is finished, so the in-flight id is cleared and the
        // current list is emitted.
        if (addressHashMap.isEmpty()) {
            currentAddressDeviceId = null
            LogHelper.logDebug(this::class.java, "No more item for geocoding => update UI")
            //done address processing
            sendDeviceListToUI()

        } else {

            if (currentAddressDeviceId != null) {
                return // a geocoding request is already running
            } else {
                var isFound = false

                // drop entries without coordinates until a valid one is found or the queue is empty
                do {
                    // `HashMap` key order is not insertion order, so the device geocoded next does
                    // not follow list order.
                    val temp = addressHashMap.keys.firstOrNull()

                    if (temp == null) {
                        LogHelper.logDebug(this::class.java, "found null key for size: ${addressHashMap.keys.size}")
                        isFound = true
                    } else {
                        val address = addressHashMap[temp]
                        val lat = address?.lat ?: 0.0
                        val lng = address?.lng ?: 0.0

                        // A 0.0/0.0 pair counts as having no coordinates; the entry is removed and
                        // the loop tries the next key.
                        if (lat == 0.0 && lng == 0.0) {
                            LogHelper.logDebug(
                                this::class.java,
                                "invalid coordinate for id: $temp",
                            )
                            addressHashMap.remove(temp)
                            // If that removal empties the queue, the loop ends with
                            // `currentAddressDeviceId` still null, and the branch at 208 emits the
                            // list.
                            if (addressHashMap.keys.isEmpty()) {
                                LogHelper.logDebug(this::class.java, "addressHashmap empty")
                                isFound = true
                            }
                        } else {
                            currentAddressDeviceId = temp
                            isFound = true
                        }

                    }
                } while (isFound.not())

                // A null id here means no entry with coordinates was left, so no request is made.
                if (currentAddressDeviceId != null) {
                    val address = addressHashMap[currentAddressDeviceId!!]
                    val lat = address?.lat ?: 0.0
                    val lng = address?.lng ?: 0.0

                    loadSingleAddress(lat, lng)
                } else {
                    LogHelper.logDebug(this::class.java, "not found valid key => update UI")

                    sendDeviceListToUI()
                }
            }
        }
    }

    private fun sendDeviceListToUI() {
        LogHelper.logDebug(this::class.java, "sendDeviceListToUI ${addressHashMap.size}")

        launch {
            // Walks `originalList` in order and adds the `hashMap` device for each id, skipping
            // ids with no entry. Example: `originalList` ids [3,1,2] with `hashMap` holding 1 and
            // 3 emits [3,1], using the stored versions of those devices.
            val listResult = ArrayList<Device>()
            originalList.forEachIndexed { index, element ->
                hashMap[element.id]?.let {
                    listResult.add(it)
                }
            }

            _devices.emit(listResult)
        }
    }

    fun loadDeviceGroupList(userId: String) {
        launch {
            withCommonRetry(commonUseCase.deviceGroupList(userId))
                .onCompletion { cause: Throwable? ->
                    LogHelper.logDebug(this::class.java, "loadDeviceGroupList onCompletion")
                }
                .catch { cause: Throwable ->
                    handleAPIException(cause as? Exception) {
                        // On an API error, `handleAPIException` receives a block that reruns the
                        // whole group load.
                        loadDeviceGroupList(userId)
                    }
                }
                .collect { response ->
                    LogHelper.logDebug(this::class.java, "loadDeviceGroupList onCompletion ${response.result?.size}")
                    // A null result is emitted as an empty list.
                    _groups.emit(response.result.orEmpty())
                }

        }
    }

    @Suppress("SameParameterValue")
    private fun loadSingleAddress(lat: Double, lng: Double) {
        LogHelper.logDebug(this::class.java, "get geocoding for ${lat} , ${lng}")
        launch {
            commonUseCase.getAddress(
                lat = lat.toString(),
                lng = lng.toString(),
                type = GeocodeType.GOOGLE.type
            )
                .catch { cause: Throwable ->
                    handleAPIException(cause as? Exception) {
                        // The retry block asks again for the same coordinates.
                        loadSingleAddress(lat, lng)
                    }
                }.collect { response ->
                    val address = response.address
                    LogHelper.logDebug(this::class.java, "handleNewDeviceResult success ${address}")

                    // A null or empty address leaves the queued `DeviceGeocode` unchanged.
                    if (!address.isNullOrEmpty()) {
                        // The `!!` relies on `handleAddressQueue` having set
                        // `currentAddressDeviceId` before it called this method.
                        addressHashMap[currentAddressDeviceId!!]?.apply {
                            this.address = address
                        }

                    }

                    // The entry is removed and the id cleared whether or not an address came back.
                    // Clearing the id before calling `handleAddressQueue` stops that method from
                    // returning early at 167.
                    addressHashMap.remove(currentAddressDeviceId!!)
                    currentAddressDeviceId = null

                    // whether an address was found or not, continue with the next item in the queue
                    handleAddressQueue()
                }
        }
    }

    fun loadBulkAddress() {
    }
}
