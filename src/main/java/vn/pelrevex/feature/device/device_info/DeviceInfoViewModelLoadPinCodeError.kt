/*
 * Hands a PIN-code load failure to handleAPIException with a lambda that reloads the PIN code for
 * the same deviceId.
 */
package vn.pelrevex.feature.device.device_info

suspend fun DeviceInfoViewModel.handleLoadPinCodeError(e: Throwable, deviceId: String) {
    handleAPIException(e as? Exception) {
        loadPinCode(deviceId)
    }
}
