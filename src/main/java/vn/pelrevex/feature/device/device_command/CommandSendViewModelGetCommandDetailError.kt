/*
 * Routes a getCommandDetail failure to handleAPIException with a block that repeats that call for
 * the same ids; no snackbar is emitted.
 */
package vn.pelrevex.feature.device.device_command

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.command.CommandResultResponse

internal suspend fun CommandSendViewModel.onGetCommandDetailError(
    collector: FlowCollector<CommandResultResponse>,
    e: Throwable,
    commandId: String,
    userId: String
) {
    handleAPIException(e as? Exception) { getCommandDetail(commandId, userId) }
}
