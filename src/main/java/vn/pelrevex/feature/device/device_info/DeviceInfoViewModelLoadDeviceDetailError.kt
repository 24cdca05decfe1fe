/*
 * Hands a device-detail load failure to handleAPIException with an empty lambda.
 */
package vn.pelrevex.feature.device.device_info

suspend fun DeviceInfoViewModel.handleLoadDeviceDetailError(e: Throwable) {
    handleAPIException(e as? java.lang.Exception) {}
}
