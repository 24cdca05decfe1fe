/*
 * Handles a failed command creation by handing the error to handleAPIException with a block that
 * re-runs createCommand, then emits the send-failed message.
 */
package vn.pelrevex.feature.device.device_command

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.command.CommandResponse
import vn.pelrevex.feature.device.R

internal suspend fun CommandSendViewModel.onCreateCommandError(
    collector: FlowCollector<CommandResponse>,
    e: Throwable,
    deviceId: String,
    commandText: String
) {
    // A Throwable that is not an Exception is passed as null.
    handleAPIException(e as? Exception) { createCommand(deviceId, commandText) }
    // Show error snackbar
    _snackbarMessageId.emit(R.string.command_send_failed)
}
