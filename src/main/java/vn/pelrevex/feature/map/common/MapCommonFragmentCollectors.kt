/*
 * The collecting ends of MapCommonFragment's lifecycle helpers (collectErrorWhileStarted..7 and 10):
 * each passes the values of one view-model flow to the fragment the way the matching binding in
 * bindViewModel does.
 */
package vn.pelrevex.feature.map.common

import android.widget.Toast
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster
import vn.pelrevex.domain.models.command.CommandResponseStatus
import vn.pelrevex.domain.models.command.QuickCommand

/**
 * Error messages.
 */
internal suspend fun collectError(flow: Flow<*>, toaster: Toaster) {
    // Each value is cast to String before showError; a non-String throws ClassCastException and
    // ends the collect.
    flow.collect { toaster.showError(it as String) }
}

internal suspend fun collectShowLoading(flow: Flow<*>, fragment: MapCommonFragment) {
    flow.collect { fragment.showLoading(it as Boolean) }
}

internal suspend fun collectSnackbarMessageId(flow: Flow<*>, fragment: MapCommonFragment) {
    // Unlike collectToastMessageId below, these ids go to the fragment's snackbar.
    flow.collect { fragment.displaySnackbarMessage(it as Int) }
}

internal suspend fun collectToastMessageId(flow: Flow<*>, fragment: MapCommonFragment) {
    // The Int is used as a string resource id for a short toast; requireContext throws
    // IllegalStateException if the fragment is detached when a value arrives.
    flow.collect { Toast.makeText(fragment.requireContext(), it as Int, Toast.LENGTH_SHORT).show() }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun collectCommandSendResult(flow: Flow<*>, fragment: MapCommonFragment) {
    flow.collect {
        // The first element is the send status and the second the command, which may be null; both
        // go on unchanged together with the fragment's context.
        val (result, command) = it as Pair<CommandResponseStatus, QuickCommand?>
        fragment.handleCommandSendResult(fragment.requireContext(), result, command)
    }
}

internal suspend fun collectShowNameMarker(flow: Flow<*>, fragment: MapCommonFragment) {
    flow.collect { fragment.showNameMarkers(it as Boolean) }
}

internal suspend fun collectShowLandmark(flow: Flow<*>, fragment: MapCommonFragment) {
    flow.collect { fragment.showLandmarks(it as Boolean) }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun collectTailPoints(flow: Flow<*>, fragment: MapCommonFragment) {
    // The cast checks only that the value is a List; its elements are not checked as LatLng here.
    flow.collect { fragment.handleTrackingTail(it as List<LatLng>) }
}
