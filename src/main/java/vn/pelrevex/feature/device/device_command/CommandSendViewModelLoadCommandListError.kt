/*
 * Routes a loadCommandList failure to handleAPIException with a block that repeats that call for
 * the same userId and imei.
 */
package vn.pelrevex.feature.device.device_command

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.command.CommandResultResponse

internal suspend fun CommandSendViewModel.onLoadCommandListError(
    collector: FlowCollector<CommandResultResponse>,
    e: Throwable,
    userId: String,
    imei: String
) {
    handleAPIException(e as? Exception) { loadCommandList(userId, imei) }
}
