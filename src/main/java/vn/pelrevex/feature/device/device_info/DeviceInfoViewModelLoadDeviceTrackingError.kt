/*
 * Hands a device-tracking load failure to handleAPIException with a lambda that reloads tracking
 * for the same deviceId.
 */
package vn.pelrevex.feature.device.device_info

suspend fun DeviceInfoViewModel.handleLoadDeviceTrackingError(e: Throwable, deviceId: String) {
    handleAPIException(e as? Exception) {
        loadDeviceTracking(deviceId)
    }
}
