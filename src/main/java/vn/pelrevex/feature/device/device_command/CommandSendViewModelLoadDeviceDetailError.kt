/*
 * Routes a loadDeviceDetail failure to handleAPIException with a block that repeats it for the
 * same deviceId; non-Exception Throwables arrive as null.
 */
package vn.pelrevex.feature.device.device_command

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.device.DeviceResponse

internal suspend fun CommandSendViewModel.onLoadDeviceDetailError(
    collector: FlowCollector<DeviceResponse>,
    e: Throwable,
    deviceId: String
) {
    handleAPIException(e as? Exception) { loadDeviceDetail(deviceId) }
}
