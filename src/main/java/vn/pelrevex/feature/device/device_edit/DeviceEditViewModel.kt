/*
 * State of the device edit screen: the device picked in AppState, its settings record, the QCVN
 * configuration (provinces and transport types) and the outcome of a save. updateDevice sends the
 * form as the device's new settings (PUT /api/settings/devices/{id}): name, plate, SIM, icon, the
 * two alerts and the send-to-government choice.
 */
package vn.pelrevex.feature.device.device_edit

import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import okhttp3.MultipartBody
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.utils.DeviceIconHelper
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.deviceConfig.DeviceConfig

/**
 * The detail and the configuration start as null in StateFlows, so the screen sees null until each
 * load succeeds; the save result has no replay and reaches only active collectors.
 */
@HiltViewModel
class DeviceEditViewModel @Inject constructor() : CommonViewModel() {

    var selectedDevice: Device? = null

    private val _detail = MutableStateFlow<DeviceDetail?>(null)
    val detail: StateFlow<DeviceDetail?> = _detail

    private val _deviceConfig = MutableStateFlow<DeviceConfig?>(null)
    val deviceConfig: StateFlow<DeviceConfig?> = _deviceConfig

    /**
     * Emits response.data even when it is null, so every successful save gives the screen an
     * event.
     */
    private val _deviceUpdated = MutableSharedFlow<DeviceDetail?>()
    val deviceUpdated: SharedFlow<DeviceDetail?> = _deviceUpdated

    fun loadDeviceDetail(id: String) {
        launch {
            // A null data field sets detail back to null; on error the retry block calls
            // loadDeviceDetail again with the same id.
            commonUseCase.loadDetail(id)
                .injectLoading()
                .withCommonRetry()
                .catch { e -> handleAPIException(e as? Exception) { loadDeviceDetail(id) } }
                .collect { response -> _detail.value = response.data }
        }
    }

    fun loadDeviceConfig() {
        launch {
            // Unlike the detail load, this one is not wrapped in injectLoading; a null result
            // leaves deviceConfig at null.
            commonUseCase.getDeviceConfig()
                .withCommonRetry()
                .catch { e -> handleAPIException(e as? Exception) { loadDeviceConfig() } }
                .collect { response -> _deviceConfig.value = response.result }
        }
    }

    fun updateDevice(form: DeviceEditFormData) {
        // Without a device id, nothing is sent and deviceUpdated emits nothing.
        val deviceId = form.deviceId ?: return
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("name", form.name)
            .addFormDataPart("numberPlate", form.plate)
            .addFormDataPart("simno", form.simNo)
            .addFormDataPart("icon", (form.iconId ?: DeviceIconHelper.getIconByName(form.icon.key).id).toString())
            .addFormDataPart("isGovernment", if (form.qcvnIsEnable) "1" else "0")
            .addFormDataPart("notificationSetting", Gson().toJson(form.getNotificationSetting()))
            .apply {
                // Each government field is added only when its id is set; with no id the field is
                // left out, not sent empty.
                form.govProvinceId?.let { addFormDataPart("governmentId", it.toString()) }
                form.govTransportTypeId?.let { addFormDataPart("transportTypeQcvn", it.toString()) }
            }
            .build()
        launch {
            commonUseCase.updateDevice(deviceId, body)
                .injectLoading()
                .catch { e -> handleAPIException(e as? Exception) }
                .collect { response -> _deviceUpdated.emit(response.data) }
        }
    }
}
