/*
 * Loads a filtered device list for the picker sheet and keeps the user's selection apart from it.
 * One mutable request body holds the search text, sub-account flag and filter options.
 * performSearch stores the text and, by that flag, fetches with either the profile id or the
 * current user id, each time through a copy. Results replace the devices flow wholesale, while
 * selection lives in a map by device id fed from toggled items.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.devicePicker

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.device.filter.DeviceFilterBody
import vn.pelrevex.domain.models.device.filter.DeviceFilterParameter
import vn.pelrevex.domain.usecase.DeviceUseCase

@HiltViewModel
internal class DevicePickerViewModel @Inject constructor(
    private val useCase: DeviceUseCase
) : CommonViewModel() {

    // Device list data
    private val _devices = MutableStateFlow<List<DeviceDetail>>(emptyList())
    val devices: StateFlow<List<DeviceDetail>> = _devices

    // Selected devices by id
    internal val selectedDeviceIds = mutableMapOf<Int, DeviceDetail>()

    /**
     * userId here is read once at construction; each fetch sets its own through copy.
     */
    private val requestBody = DeviceFilterBody(
        userId = AppState.instance.currentUserId ?: "",
        subAccount = false,
        fullTextSearch = "",
        filterOptions = DeviceFilterParameter()
    )

    /**
     * Only changes the stored body; nothing loads until the next search or fetch call.
     */
    fun updateRequestBody(includeSubAccount: Boolean, parameter: DeviceFilterParameter) {
        this.requestBody.apply {
            subAccount = includeSubAccount
            filterOptions = parameter
        }
    }

    fun updateCurrentSelectedDevices(devices: List<DeviceDetail>) {
        // Clearing first makes the map hold exactly the given devices whose isSelected is true.
        selectedDeviceIds.clear()
        devices.forEach(::addOrRemoveSelectedDevice)
    }

    /**
     * Follows the device's own flag, so the caller toggles isSelected first; a repeated id
     * replaces the stored object, so each device counts once.
     */
    fun addOrRemoveSelectedDevice(device: DeviceDetail) {
        if (device.isSelected) {
            selectedDeviceIds[device.id] = device
        } else {
            selectedDeviceIds.remove(device.id)
        }
    }

    fun getSelectedDevices(): List<DeviceDetail> {
        return selectedDeviceIds.values.toList()
    }

    fun getSelectedDeviceIds(): List<Int> {
        return selectedDeviceIds.keys.toList()
    }

    fun hasSelectedItems(): Boolean = selectedDeviceIds.isNotEmpty()

    // The sheet has one loading indicator, for the first page and for further pages alike.
    private fun setLoading(isLoading: Boolean) {
        _showLoading.value = isLoading
    }

    private fun setLoadMoreLoading(isLoading: Boolean) {
        _showLoading.value = isLoading
    }

    fun performSearch(text: String) {
        requestBody.fullTextSearch = text
        // For example, after updateRequestBody(true, p) a search sends the profile id with
        // subAccount true; otherwise it sends the current user id.
        if (requestBody.subAccount) {
            fetchDeviceListProfileUser()
        } else {
            fetchDeviceListCurrentUser()
        }
    }

    private fun fetchDeviceListProfileUser() {
        LogHelper.logDebug(javaClass, "fetchDeviceListProfileUser")
        val profile = AppState.instance.profile
        val userId = profile?.id ?: ""
        fetchDeviceList(requestBody.copy(userId = userId))
    }

    fun fetchDeviceListCurrentUser() {
        LogHelper.logDebug(javaClass, "fetchDeviceListCurrentUser")
        val userId = AppState.instance.currentUserId ?: ""
        // Forces subAccount false even when the stored body has it true.
        fetchDeviceList(requestBody.copy(userId = userId, subAccount = false))

    }

    private fun fetchDeviceList(
        form: DeviceFilterBody,
        isRefresh: Boolean = true
    ) {
        launch {
            // The one shared indicator is turned on at start and cleared on completion, whether
            // the flow ends normally, fails or is cancelled; a null result shows as an empty list.
            useCase.filterDevices(form)
                .onStart {
                    if (isRefresh) {
                        setLoading(true)
                    } else {
                        setLoadMoreLoading(true)
                    }
                }
                .onCompletion { _ ->
                    setLoadMoreLoading(false)
                }
                .withCommonRetry()
                .catch { e ->
                    handleAPIException(e as? Exception) {}
                }
                .collect { result ->
                    _devices.value = result.result ?: emptyList()
                }
        }
    }
}
