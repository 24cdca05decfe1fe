/*
 * The collecting blocks of DeviceTrackingAdvancedFragment.bindViewModel that its lifecycle helpers
 * run: errors as toasts, snackbar messages (with a dismiss button), the loading state, the result
 * of a sent command, and the last photos.
 */
package vn.pelrevex.feature.device.tracking.advanced

import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster
import vn.pelrevex.domain.models.command.CommandResponseStatus
import vn.pelrevex.domain.models.command.QuickCommand

internal suspend fun collectError(flow: Flow<*>, toaster: Toaster) =
    flow.collect { toaster.message(it as String) }

internal suspend fun collectSnackbarMessageId(flow: Flow<*>, fragment: DeviceTrackingAdvancedFragment) =
    flow.collect { fragment.displaySnackbarMessage(it as Int, showDismiss = true) }

internal suspend fun collectShowLoading(flow: Flow<*>, fragment: DeviceTrackingAdvancedFragment) =
    flow.collect { fragment.toggleLoading(it as Boolean) }

internal suspend fun collectCommandSendResult(flow: Flow<*>, fragment: DeviceTrackingAdvancedFragment) =
    flow.collect {
        @Suppress("UNCHECKED_CAST")
        val result = it as Pair<CommandResponseStatus, QuickCommand?>
        val (status, command) = result
        fragment.handleCommandSendResult(fragment.requireContext(), status, command)
    }

internal suspend fun collectLastPhotos(flow: Flow<*>, fragment: DeviceTrackingAdvancedFragment) =
    flow.collect(LastPhotosCollector(fragment))
