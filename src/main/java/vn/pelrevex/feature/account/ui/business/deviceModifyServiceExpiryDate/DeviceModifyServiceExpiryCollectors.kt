/*
 * The collectors and error handlers of DeviceModifyServiceExpiryViewModel's requests, built
 * around the view model they report to: each collector merges its response into the form state
 * (or turns it into a toast), and each error handler shows the generic failure.
 */
package vn.pelrevex.feature.account.ui.business.deviceModifyServiceExpiryDate

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.TrackingOneResponse
import vn.pelrevex.domain.models.device.DeviceResponse
import vn.pelrevex.domain.models.servicePackage.business.DeviceExtensionResponse
import vn.pelrevex.domain.models.user.WalletPointResponse
import vn.pelrevex.feature.account.R

/**
 * A failed change is reported like a response without a message code.
 */
internal fun changeServiceExpiryErrorHandler(
    viewModel: DeviceModifyServiceExpiryViewModel
): suspend FlowCollector<BaseAPIResponse>.(Throwable) -> Unit = {
    viewModel.showMessageCode(null)
}

/**
 * Each change response becomes its toast; DEVICE__UPDATED_SUCCESSFULLY also signals success.
 */
internal fun changeServiceExpiryCollector(
    viewModel: DeviceModifyServiceExpiryViewModel
): FlowCollector<BaseAPIResponse> = FlowCollector<BaseAPIResponse> { response ->
    viewModel.showMessageCode(response)
}

internal fun checkChangeServiceExpiryInfoErrorHandler(
    viewModel: DeviceModifyServiceExpiryViewModel
): suspend FlowCollector<DeviceExtensionResponse>.(Throwable) -> Unit = {
    viewModel._toastMessageId.emit(R.string.common_failed)
}

/**
 * Stores the priced change (fee, old and new expiry) as the form's extension.
 */
internal fun checkChangeServiceExpiryInfoCollector(
    viewModel: DeviceModifyServiceExpiryViewModel
): FlowCollector<DeviceExtensionResponse> = FlowCollector<DeviceExtensionResponse> { response ->
    viewModel._formData.emit(viewModel._formData.value.copy(extension = response.data))
}

internal fun getTrackingDeviceErrorHandler(
    viewModel: DeviceModifyServiceExpiryViewModel
): suspend FlowCollector<TrackingOneResponse>.(Throwable) -> Unit = {
    viewModel._toastMessageId.emit(R.string.common_failed)
}

/**
 * Stores the device's live state, which gives its status and last update time.
 */
internal fun getTrackingDeviceCollector(
    viewModel: DeviceModifyServiceExpiryViewModel
): FlowCollector<TrackingOneResponse> = FlowCollector<TrackingOneResponse> { response ->
    viewModel._formData.emit(viewModel._formData.value.copy(targetDevice = response.result))
}

internal fun loadDeviceDetailErrorHandler(
    viewModel: DeviceModifyServiceExpiryViewModel
): suspend FlowCollector<DeviceResponse>.(Throwable) -> Unit = {
    viewModel._toastMessageId.emit(R.string.common_failed)
}

/**
 * Stores the device detail, then loads the same device's live state and, when the form is now
 * complete (a date was already picked), prices the change again.
 */
internal fun loadDeviceDetailCollector(
    viewModel: DeviceModifyServiceExpiryViewModel,
    deviceId: String
): FlowCollector<DeviceResponse> = FlowCollector<DeviceResponse> { response ->
    viewModel._formData.emit(viewModel._formData.value.copy(targetDeviceDetail = response.data))
    viewModel.getTrackingDevice(deviceId)
    if (viewModel._formData.value.getErrorMessage() == null) {
        viewModel.checkChangeServiceExpiryInfo()
    }
}

internal fun fetchWalletPointErrorHandler(
    viewModel: DeviceModifyServiceExpiryViewModel
): suspend FlowCollector<WalletPointResponse>.(Throwable) -> Unit = {
    viewModel._toastMessageId.emit(R.string.common_failed)
}

internal fun fetchWalletPointCollector(
    viewModel: DeviceModifyServiceExpiryViewModel
): FlowCollector<WalletPointResponse> = FlowCollector<WalletPointResponse> { response ->
    viewModel._formData.emit(viewModel._formData.value.copy(walletPoint = response.data))
}
