/*
 * Runs a global device search for the signed-in profile and offers the results as a StateFlow.
 * _searchResult starts as null, so observers can tell that no search has finished yet. Each search
 * asks for only the first page of 20 rows.
 */
package vn.pelrevex.feature.share.ui.searchDevice

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.usecase.DeviceUseCase

@HiltViewModel
class SearchDeviceGlobalViewModel @Inject constructor(
    private val useCase: DeviceUseCase
) : CommonViewModel() {

    internal val _searchResult: MutableStateFlow<List<DeviceDetail>?> = MutableStateFlow(null)
    val searchResult: StateFlow<List<DeviceDetail>?> get() = _searchResult

    init {
        // This matches the fixed pageSize of 20 sent with each request.
        basePageSize = 20
    }

    fun searchGlobalDevices(textSearch: String) {
        launch {
            // If there is no profile, the search still runs, using an empty id instead of being
            // skipped.
            val employeeId = AppState.getInstance().profile?.id ?: ""
            val searchGlobalDevicesFlow = useCase.searchGlobalDevices(
                employeeId,
                pageNo = 1,
                pageSize = 20,
                true,
                textSearch
            ).injectLoading()
                .catch { e ->
                    handleAPIException(e as? Exception) {
                        // The retry action starts the whole search again in a new launch, using
                        // the same text.
                        searchGlobalDevices(textSearch)
                    }
                }
            // The collector is given this view model, which is where each emitted result is passed
            // on.
            searchGlobalDevicesFlow.collect(SearchGlobalDevicesCollector(this@SearchDeviceGlobalViewModel))
        }
    }
}
