/*
 * Loads a device type list for a picker and filters it by keyword. A load event fetches the list,
 * keeps it in full and publishes it through a state flow. A keyword event stores the keyword and
 * republishes either the full list or the names that match. Each fetch result re-runs the search,
 * so a keyword typed before loading finishes still applies.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.deviceType

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch

import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.devicetype.DeviceType
import vn.pelrevex.feature.share.bottomSheet.modal.BaseModelUiEvent

@HiltViewModel
class DeviceTypePickerViewModel @Inject constructor() : CommonViewModel() {
    /**
     * This list is the source for every filter, so narrowing the keyword never loses items.
     */
    private var originList: List<DeviceType> = emptyList()
    private val _deviceTypes = MutableStateFlow<List<DeviceType>>(emptyList())
    val deviceTypes: StateFlow<List<DeviceType>> = _deviceTypes
    private var keyWord: String = ""

    fun handleUiEvent(event: BaseModelUiEvent) {
        when (event) {
            is BaseModelUiEvent.ViewDidLoaded -> fetchDeviceTypeList()
            is BaseModelUiEvent.FindByKeyword -> {
                keyWord = event.keyword
                performSearch()
            }
        }
    }

    private fun performSearch() {
        // A blank keyword shows everything, while " ab " matches "Tab" because the match ignores
        // case.
        val query = keyWord.trim()
        if (query.isEmpty()) launch { _deviceTypes.emit(originList) }
        else {
            val list = originList.filter { item ->
                item.name.contains(query, ignoreCase = true)
            }
            launch { _deviceTypes.emit(list) }
        }
    }

    private fun fetchDeviceTypeList() {
        launch {
            commonUseCase.getDeviceTypeList()
                .injectLoading()
                .withCommonRetry()
                .catch { exception ->
                    handleAPIException(exception as? Exception) { }
                }
                .collect { response ->
                    // Keep the full list and re-apply the current keyword filter
                    originList = response.data.orEmpty()
                    performSearch()
                }

        }
    }
}
