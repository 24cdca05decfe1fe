/*
 * Loads a distributor's tracked devices for the selected user and search keyword, and exposes them
 * as a status-filtered list plus per-status filter counts. searchDevice fetches the data, and
 * handlerAndUpdateUi updates the counts from the response summary and merges the devices into a
 * map keyed by id. performGrouping turns that map into the displayed list using currentStatus.
 * Changing the keyword or user triggers a refreshing search. Changing the filter only re-filters
 * the cached map, without a new request.
 */
package vn.pelrevex.android.ui.account.distributor_tracking.fragment

import javax.inject.Inject

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.models.device.DeviceStatus
import vn.pelrevex.common.models.device.DeviceStatusFilterItem
import vn.pelrevex.domain.models.TrackingDistributorSummary
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.device.VehicleStatus
import vn.pelrevex.feature.share.extension.toDeviceStatus

@HiltViewModel
class DistributorTrackingViewModel @Inject constructor() :
    CommonViewModel() {

    /**
     * The cache of every fetched device, keyed by id, so a device with the same id replaces the
     * older entry. It is cleared only on a refreshing response, so otherwise results build up
     * across responses.
     */
    private var hashMapDevice: HashMap<Int, DeviceDetail> = hashMapOf()

    private val _displayDeviceList = MutableStateFlow<List<Device>>(emptyList())
    val displayList: StateFlow<List<Device>> get() = _displayDeviceList

    private var currentStatus = DeviceStatus.ALL
    /**
     * ALL starts as the selected filter. Every count is 0 until the first response arrives.
     */
    private val _deviceFilterList = MutableStateFlow(
        listOf(
            DeviceStatusFilterItem(DeviceStatus.ALL, true, 0),
            DeviceStatusFilterItem(DeviceStatus.STOPPED, false, 0),
            DeviceStatusFilterItem(DeviceStatus.MOVING, false, 0),
            DeviceStatusFilterItem(DeviceStatus.LOST_GPS, false, 0),
            DeviceStatusFilterItem(DeviceStatus.LOST_SIGNAL, false, 0)
        )
    )
    val deviceFilterList: StateFlow<List<DeviceStatusFilterItem>> get() = _deviceFilterList

    /**
     * Sent with every request together with the keyword.
     */
    private val maxItem = 200

    var totalRecords: TrackingDistributorSummary = TrackingDistributorSummary()
    /**
     * Taken from the profile when the ViewModel is created. If it is null, searchDevice does
     * nothing until setSelectedUser supplies an id.
     */
    private val userId: String? = AppState.getInstance().profile?.id
    private var keyWord: String = ""
    private var selectedUserId: String? = null
    private var searchGeneration = 0


    init {
        selectedUserId = userId
    }

    fun setKeyWord(key: String) {
        keyWord = key
        searchDevice(true)
    }

    fun setSelectedUser(item: String) {
        selectedUserId = item
        searchDevice(true)
    }

    fun searchDevice(isRefresh: Boolean = false) {
        if (isRefresh) searchGeneration++
        val generation = searchGeneration
        launch {
            selectedUserId?.let { selectedId ->
                commonUseCase
                    .trackingListDistributor(
                        selectedId, true, maxItem, keyWord
                    )
                    .onStart {
                        // The loading indicator is shown only for refreshes, but hideLoading runs
                        // at completion in every case, including after an error.
                        if (isRefresh) showLoading()
                    }
                    .onCompletion {
                        hideLoading()
                    }
                    .catch {
                        // errors are dropped; the current list stays on screen
                    }
                    .collect { response ->
                        if (generation != searchGeneration) return@collect
                        totalRecords = response.summary
                        handlerAndUpdateUi(response.data, isRefresh)
                    }
            }
        }
    }

    internal fun handlerAndUpdateUi(
        result: List<DeviceDetail>,
        isRefresh: Boolean
    ) {
        launch {
            // Each filter item is copied before its count is assigned. The emitted list therefore
            // holds new objects, and the items already held by the StateFlow are not changed in
            // place.
            val newFilterStatusList = _deviceFilterList.value.map { it.copy() }

            // Every count comes from totalRecords, the summary from the latest response, not from
            // the devices held in the cache.
            newFilterStatusList.map { filterStatus ->
                filterStatus.count =
                    getQuantityOfStatus(
                        totalRecords,
                        filterStatus.type
                    )
            }

            _deviceFilterList.emit(newFilterStatusList)

            // A refresh clears the cache first, so the new response replaces the list instead of
            // being added to it.
            if (isRefresh) {
                hashMapDevice.clear()
            }
            result.forEach { device ->
                hashMapDevice[device.id] = device
            }

            val displayList = performGrouping(hashMapDevice)
            _displayDeviceList.emit(displayList)
        }
    }

    /**
     * Re-filters only the cached devices; no request is made. The selected flags in
     * deviceFilterList are left as they are.
     */
    fun updateFilterStatus(newStatus: DeviceStatusFilterItem) {
        currentStatus = newStatus.type
        launch {
            _displayDeviceList.emit(performGrouping(hashMapDevice))
        }
    }

    /**
     * Each cached DeviceDetail is converted to a Device and paired with its VehicleStatus mapped
     * to a DeviceStatus. ALL keeps every device and FAVORITE keeps none. Any other filter keeps
     * only exact matches: with STOPPED and cached statuses STOPPED, MOVING and STOPPED, two
     * devices are kept. The order follows the HashMap's iteration, not the response order.
     */
    private fun performGrouping(newDeviceHashMap: HashMap<Int, DeviceDetail>): List<Device> {
        val listResults = mutableListOf<Device>()

        newDeviceHashMap.values.map {
            it.toDeviceModel()
        }.map {
            it to VehicleStatus.getStatus(it).toDeviceStatus()
        }.forEach { (device, status) ->
            if ((currentStatus != DeviceStatus.ALL) && (currentStatus != DeviceStatus.FAVORITE) && status == currentStatus)
                listResults.add(device)

            if (currentStatus == DeviceStatus.ALL)
                listResults.add(device)
        }

        return listResults
    }

}
