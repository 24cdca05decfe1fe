/*
 * Routes a failure from loading one device's detail into the view model's shared API error
 * handling, keyed by the same device id.
 */
package vn.pelrevex.feature.device.device_command.command_template

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.device.DeviceResponse

suspend fun CommandTemplateViewModel.handleLoadDeviceDetailError(
    collector: FlowCollector<DeviceResponse>,
    e: Throwable,
    deviceId: String
) {
    // Non-exception throwables are passed on as null; the retry reloads the device detail
    handleAPIException(e as? Exception) {
        loadDeviceDetail(deviceId)
    }
}
