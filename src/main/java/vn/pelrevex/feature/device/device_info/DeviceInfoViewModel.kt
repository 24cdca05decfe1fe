/*
 * State of the device info screen: the device's live tracking record (status, dates, power, GPS
 * and GSM), its settings record (service package, CCID, firmware) and, on request, its PIN code.
 * The device type name comes through CommonViewModel.getDeviceType.
 */
package vn.pelrevex.feature.device.device_info

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import okhttp3.MultipartBody
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.device.DevicePINCode

/**
 * Tracking and detail replay their last value to late collectors; the PIN code does not replay.
 */
@HiltViewModel
class DeviceInfoViewModel @Inject constructor() : CommonViewModel() {

    private val _deviceTracking = MutableSharedFlow<Device>(replay = 1)
    val deviceTracking: SharedFlow<Device> = _deviceTracking

    private val _detail = MutableSharedFlow<DeviceDetail>(replay = 1)
    val detail: SharedFlow<DeviceDetail> = _detail

    /**
     * Without replay, a PIN code reaches only collectors that are active when it arrives.
     */
    private val _pinCode = MutableSharedFlow<DevicePINCode>()
    val pinCode: SharedFlow<DevicePINCode> = _pinCode

    fun loadDeviceTracking(deviceId: String) {
        launch {
            // A null result emits nothing and keeps the last record; errors go to
            // handleLoadDeviceTrackingError together with the device id.
            commonUseCase.trackingOne(deviceId)
                .injectLoading()
                .withCommonRetry()
                .catch { e -> handleLoadDeviceTrackingError(e, deviceId) }
                .collect { response -> response.result?.let { _deviceTracking.emit(it) } }
        }
    }

    fun loadDeviceDetail(deviceId: String) {
        launch {
            // Unlike the tracking load, this one has no injectLoading, and its error handler gets
            // only the exception.
            commonUseCase.loadDetail(deviceId)
                .withCommonRetry()
                .catch { e -> handleLoadDeviceDetailError(e) }
                .collect { response -> response.data?.let { _detail.emit(it) } }
        }
    }

    fun loadPinCode(deviceId: String) {
        // The device id goes in a multipart form field named deviceId.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("deviceId", deviceId)
            .build()
        launch {
            // A null result emits nothing.
            commonUseCase.getDevicePINCode(body)
                .injectLoading()
                .catch { e -> handleLoadPinCodeError(e, deviceId) }
                .collect { response -> response.result?.let { _pinCode.emit(it) } }
        }
    }
}
