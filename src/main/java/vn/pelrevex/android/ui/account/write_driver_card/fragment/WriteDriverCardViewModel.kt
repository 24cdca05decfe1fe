/*
 * Backs the screen that writes a driver onto the RFID card reader of a device by a command: the
 * chosen device and driver (picked from the account's drivers, or typed in as a new one), whether
 * the command can be sent (both chosen, with a name and a licence number), and the outcome. The
 * command carries the licence number and the name; a created command is reported through
 * isCreateCommandSuccess, so the screen can offer to save a new driver.
 */
package vn.pelrevex.android.ui.account.write_driver_card.fragment

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import okhttp3.MultipartBody
import vn.pelrevex.android.R
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.driver.VehicleDriver

@HiltViewModel
class WriteDriverCardViewModel @Inject constructor() : CommonViewModel() {

    /**
     * True while the driver is typed in rather than picked from the list.
     */
    var isNewDriver: Boolean = false

    var selectedDriver: VehicleDriver? = null
        set(value) {
            field = value
            updateCanWriteCard()
        }

    var selectedDevice: DeviceDetail? = null
        set(value) {
            field = value
            updateCanWriteCard()
        }

    private val _canWriteCard = MutableStateFlow(false)
    val canWriteCard: StateFlow<Boolean>
        get() = _canWriteCard

    private val _isCreateCommandSuccess = MutableSharedFlow<Boolean>()
    val isCreateCommandSuccess: SharedFlow<Boolean>
        get() = _isCreateCommandSuccess

    private fun updateCanWriteCard() {
        val driver = selectedDriver
        _canWriteCard.value = selectedDevice != null &&
            !driver?.name.isNullOrBlank() &&
            !driver?.licenseNumber.isNullOrBlank()
    }

    /**
     * Sends the card-writing command for the chosen driver to the chosen device. A missing device
     * or driver is told as a toast and nothing is sent.
     */
    fun createCommandWriteToCard() {
        val device = selectedDevice
        val driver = selectedDriver
        launch {
            if (device == null) {
                _toastMessageId.emit(R.string.warning_select_device)
                return@launch
            }
            if (driver == null || driver.name.isNullOrBlank() || driver.licenseNumber.isNullOrBlank()) {
                _toastMessageId.emit(R.string.warning_input_driver)
                return@launch
            }
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("deviceId", device.id.toString())
                .addFormDataPart("content", buildCommandContent(driver))
                .build()
            commonUseCase.createCommand(body)
                .injectLoading()
                .catch { e ->
                    handleAPIException(e as? Exception) { createCommandWriteToCard() }
                    _isCreateCommandSuccess.emit(false)
                }
                .collect { response ->
                    val isCreated = response.result != null
                    _toastMessageId.emit(if (isCreated) R.string.common_ok else R.string.common_failed)
                    _isCreateCommandSuccess.emit(isCreated)
                }
        }
    }

    private fun buildCommandContent(driver: VehicleDriver): String =
        "$COMMAND_WRITE_DRIVER_CARD,${driver.licenseNumber.orEmpty().trim()},${driver.name.orEmpty().trim()}#"

    companion object {
        /** Command word of the device's card reader for writing a driver card. */
        private const val COMMAND_WRITE_DRIVER_CARD = "RFIDWRITE"
    }
}
