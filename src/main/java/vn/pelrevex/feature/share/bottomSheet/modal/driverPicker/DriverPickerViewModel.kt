/*
 * Loads vehicle drivers page by page through the common use case and filters them by keyword for a
 * picker. Each page is cached by page number and merged in page order into one list that filtering
 * reads, while the observed list gets either the latest page or a filtered view of the merged
 * list.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.driverPicker

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch

import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.driver.VehicleDriver

@HiltViewModel
class DriverPickerViewModel @Inject constructor() : CommonViewModel() {
    private val _isLoading = MutableSharedFlow<Boolean>()
    val isLoading: SharedFlow<Boolean> = _isLoading

    private val originVehicleDriverList = mutableListOf<VehicleDriver>()

    /**
     * Keyed by page number, so reloading a page replaces its entry rather than duplicating its
     * drivers in the merged list.
     */
    private val loadedPages = mutableMapOf<Int, List<VehicleDriver>>()

    private val _vehicleDriverList = MutableStateFlow<List<VehicleDriver>>(listOf())
    val vehicleDriverList: StateFlow<List<VehicleDriver>> = _vehicleDriverList

    fun getVehicleDriverList(userId: String, pageNo: Int = -1, pageSize: Int = 10) {
        launch {
            commonUseCase.getVehicleDriverList(
                userId,
                pageNo,
                pageSize
            ).injectLoading().catch {
                LogHelper.logDebug(this::class.java, "err load driver list ${it as? Exception}")
                _isLoading.emit(false)
            }.collect {
                val list = it?.result ?: listOf()
                loadedPages[pageNo] = list
                originVehicleDriverList.clear()
                // Sorting by key keeps page order whatever order responses arrive in; the default
                // pageNo of -1 sorts before every other page.
                originVehicleDriverList.addAll(loadedPages.toSortedMap().values.flatten())
                _vehicleDriverList.emit(list)
                LogHelper.logDebug(this@DriverPickerViewModel::class.java, "driver list loaded: $list")
            }
        }
    }

    fun performFilterByKeyword(keyword: String) {
        launch {
            if (keyword.isEmpty()) {
                // A copy, so later clear and addAll calls on the backing list cannot change the
                // list the UI already holds.
                _vehicleDriverList.emit(originVehicleDriverList.toList())
            } else {
                val filteredList = originVehicleDriverList.filter {
                    // A null name or license never matches, and matching ignores case, so the
                    // keyword 'ab' keeps a driver named 'Abe'.
                    it.name?.contains(keyword, ignoreCase = true) == true ||
                            it.licenseNumber?.contains(keyword, ignoreCase = true) == true
                }
                LogHelper.logDebug("filteredList: $filteredList, keyword: $keyword, vehicle")
                _vehicleDriverList.emit(filteredList)
            }
        }
    }
}
