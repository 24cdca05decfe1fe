/*
 * Backs the driver list: loads the account's drivers, keeps them with the search keyword, and
 * publishes the drivers whose name, phone, e-mail or licence number contains the keyword (all of
 * them while it is empty). deleteDriver removes one driver on the server and then runs the
 * screen's callback. Failures go to handleAPIException; a failed deletion is also told as a toast.
 */
package vn.pelrevex.android.ui.account.driver_manager.view.fragment

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.android.R
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.driver.VehicleDriver

@HiltViewModel
class DriverListFragmentViewModel @Inject constructor() : CommonViewModel() {

    private var allDrivers: List<VehicleDriver> = emptyList()
    private var keyword: String = ""

    private val _vehicleDriverList = MutableStateFlow<List<VehicleDriver>>(emptyList())
    val vehicleDriverList: StateFlow<List<VehicleDriver>>
        get() = _vehicleDriverList

    fun getVehicleDriverList(userId: String) {
        launch {
            commonUseCase.getVehicleDriverList(userId)
                .injectLoading()
                .withCommonRetry()
                .catch { e -> handleAPIException(e as? Exception) { getVehicleDriverList(userId) } }
                .collect { response ->
                    allDrivers = response.result.orEmpty()
                    publish()
                }
        }
    }

    /**
     * Filters the loaded drivers again; nothing is fetched.
     */
    fun setKeyword(text: String) {
        keyword = text.trim()
        publish()
    }

    fun deleteDriver(item: VehicleDriver, onDeleted: () -> Unit) {
        val driverId = item.id ?: return
        launch {
            commonUseCase.deleteDriver(driverId)
                .injectLoading()
                .catch { e ->
                    handleAPIException(e as? Exception) { deleteDriver(item, onDeleted) }
                    _toastMessageId.emit(R.string.common_failed)
                }
                .collect {
                    _toastMessageId.emit(R.string.common_ok)
                    onDeleted()
                }
        }
    }

    private fun publish() {
        val query = keyword
        _vehicleDriverList.value = if (query.isEmpty()) {
            allDrivers
        } else {
            allDrivers.filter { driver ->
                listOf(driver.name, driver.phone, driver.email, driver.licenseNumber)
                    .any { it?.contains(query, ignoreCase = true) == true }
            }
        }
    }
}
