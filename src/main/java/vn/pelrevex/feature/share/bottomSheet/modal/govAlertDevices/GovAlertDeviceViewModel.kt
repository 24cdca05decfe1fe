/*
 * Holds the government-alert device list for the current profile, filters it by a search key,
 * tracks which devices are selected, and sends a support ticket that names the selected devices.
 * originalDevices is the master list, and selection flags are written into its items directly.
 * setDevices, searchKey, checkItem, checkAll and fetchDeviceList each call handleDeviceList, which
 * filters a snapshot of that list, emits copies to devices and then recomputes isCheckAll.
 * isEnableBtn follows whether any master item is selected. sendTicket posts a multipart form and
 * emits to ticketSent once the request succeeds.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.govAlertDevices

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import okhttp3.MultipartBody
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.alertGov.GovDevice
import vn.pelrevex.domain.usecase.AccountUseCase
import vn.pelrevex.domain.usecase.DeviceUseCase
import vn.pelrevex.feature.share.R

@HiltViewModel
class GovAlertDeviceViewModel @Inject constructor(
    private val useCase: DeviceUseCase,
    private val accountUseCase: AccountUseCase
) : CommonViewModel() {
    /**
     * Source of truth for selection; devices only ever receives copies of these items, so flags
     * changed on the displayed items must be written back here.
     */
    private var originalDevices: List<GovDevice> = emptyList()
    private val _devices = MutableStateFlow<List<GovDevice>>(emptyList())
    val devices: StateFlow<List<GovDevice>> = _devices
    var isCheckAll: MutableLiveData<Boolean> = MutableLiveData()
    val isEnableBtn: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = showLoading.asLiveData()
    /**
     * Assigning a key refilters the master list immediately; selections of items hidden by the
     * filter are kept.
     */
    var searchKey: String = ""
        set(value) {
            field = value
            handleDeviceList()
        }

    fun setDevices(devices: List<GovDevice>) {
        originalDevices = devices
        handleDeviceList()
    }

    /**
     * Lists every selected master item, including items hidden by the search. For example, if A
     * and B are selected the content is " A \n B \n". Items whose isSelected is null are skipped.
     */
    fun buildContentString(context: Context): String {
        var content = ""
        originalDevices.forEach { device ->
            device.isSelected?.let {
                if (it)
                    content += " ${device.name} \n"
            }
        }
        return context.getString(R.string.gov_device_ticket_content, content)
    }


    /**
     * Checks the filtered visible list, not the master list. An empty list counts as all selected.
     */
    private fun isAllSelected(): Boolean = _devices.value?.all { it.isSelected == true } == true

    /**
     * If every visible item is selected, all visible items are cleared; otherwise all are
     * selected. Only the master item with the matching deviceId is changed; the copies are
     * discarded.
     */
    fun checkAll() {
        val isAllSelected = isAllSelected()
        isEnableBtn.value = isAllSelected

        val tempValue = _devices.value?.map { it.copy() } ?: emptyList()
        tempValue.forEach { item ->
            item.isSelected = !isAllSelected
            val originalItem =
                originalDevices.find { it.deviceId == item.deviceId }
            if (originalItem != null) {
                originalItem.isSelected = item.isSelected
            } else
                LogHelper.logDebug(javaClass, "checkAll: item not found")
        }

        handleDeviceList()
        handleEnableBtn()
    }

    /**
     * Copies the passed item's flag onto the master item with the same deviceId. An unknown id
     * changes nothing and triggers no refresh.
     */
    fun checkItem(item: GovDevice) {
        launch {
            val originalItem =
                originalDevices.find { it.deviceId == item.deviceId }
            if (originalItem != null) {
                LogHelper.logDebug(
                    javaClass,
                    "checkItem: value before: ${originalItem.isSelected}, item: ${item.isSelected}"
                )
                originalItem.isSelected = item.isSelected
                LogHelper.logDebug(
                    javaClass,
                    "checkItem: value after: ${originalItem.isSelected}, item: ${item.isSelected}"
                )
                handleEnableBtn()
                handleDeviceList()
            }
        }
    }

    private fun checkHasSelected(): Boolean {
        return originalDevices.any { it.isSelected == true }
    }

    /**
     * Uses the master list, so a selected item hidden by the search still enables the button.
     */
    private fun handleEnableBtn() {
        isEnableBtn.value = checkHasSelected()
    }

    private fun handleIsCheckAll() {
        isCheckAll.value = isAllSelected()
    }

    /**
     * Matches the key case-insensitively against name, number plate and IMEI, skipping null
     * fields. For example, key "29a" matches plate "29A-123". An empty key keeps every item.
     */
    private suspend fun performSearch(): List<GovDevice>? {
        val deviceResult = originalDevices.toList()

        return async {
            // Filter by name, number plate or IMEI
            var filteredList = deviceResult
            if (searchKey.isNotEmpty()) {
                filteredList = filteredList.filter { response ->
                    listOfNotNull(
                        response.name,
                        response.numberPlate,
                        response.imei
                    ).any { it.contains(searchKey, ignoreCase = true) }
                }
            }
            filteredList
        }
    }

    /**
     * Has no replay, so an emission made while nothing collects is lost.
     */
    private val _ticketSent = MutableSharedFlow<Boolean>()
    val ticketSent: SharedFlow<Boolean> = _ticketSent

    /**
     * Asks the supplier, through a support ticket, to look at the selected devices' data sending.
     */
    fun sendTicket(context: Context) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("title", context.getString(R.string.label_request_renewal))
            .addFormDataPart("content", buildContentString(context))
            .build()
        launch {
            accountUseCase.createTicket(body)
                .injectLoading()
                .catch { handleAPIException(it as? Exception) { sendTicket(context) } }
                .collect { _ticketSent.emit(true) }
        }
    }

    fun fetchDeviceList() {
        launch {
            showLoading()
            // Without a profile id the current list is left untouched.
            getProfileId()?.also {
                originalDevices = fetchDeviceList(it) ?: emptyList()
                handleDeviceList()
            }
            hideLoading()
        }
    }


    fun handleDeviceList() {
        launch {
            val result = performSearch()
            if (result == null) {
                LogHelper.logDebug(javaClass, "handleDeviceList: no result")
                return@launch
            }
            updateUI(result)
        }
    }

    private fun updateUI(result: List<GovDevice>) {
        launch {
            // Emits copies so that changes to displayed items do not alter master flags.
            // isCheckAll is recomputed after the emit so it reads the new list.
            val newList = result.map { it.copy() }
            LogHelper.logDebug(javaClass, "viewModel updateUI: $newList")
            _devices.emit(newList)
            handleIsCheckAll()
        }
    }

    private fun getProfileId(): String? {
        // Prefers the loaded user profile and falls back to the AppState singleton.
        return _userProfile.value?.id ?: AppState.getInstance().profile?.id
    }

    private suspend fun fetchDeviceList(
        profileId: String,
        subAccount: Boolean = false
    ): List<GovDevice>? {
        return async {
            var response: List<GovDevice> = emptyList()

            // The last emitted result wins. On error the response stays empty, so the caller
            // stores an empty list.
            withCommonRetry(injectLoading(commonUseCase.getAlertSendGov(profileId, subAccount)))
                .catch {
                    handleAPIException(it as? Exception) {}
                }
                .collect { generalRespDto ->
                    response = generalRespDto?.result?.toMutableList() ?: emptyList()
                }

            response
        }
    }
}
