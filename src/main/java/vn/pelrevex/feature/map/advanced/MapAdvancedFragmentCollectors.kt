/*
 * The collecting ends of MapAdvancedFragment's lifecycle helpers (BindViewModelCollector1..8,
 * CollectFlowWhenStarted1..6): each passes the values of one view-model flow to the fragment the
 * way the matching binding in bindViewModel or setupMapObservers does.
 */
package vn.pelrevex.feature.map.advanced

import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.domain.models.command.CommandResponseStatus
import vn.pelrevex.domain.models.command.QuickCommand
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.fence.Fence
import vn.pelrevex.domain.models.landmark.Landmark
import vn.pelrevex.feature.map.MapVehicleSelected

/**
 * Error messages.
 */
internal suspend fun collectError(flow: Flow<*>, toaster: Toaster) {
    // Each value is cast to String before showError; a value of any other type throws
    // ClassCastException, which ends this collect and propagates out of the call.
    flow.collect { toaster.showError(it as String) }
}

/**
 * Suspends for as long as the flow keeps emitting, and hands each Boolean to showLoading in
 * emission order.
 */
internal suspend fun collectShowLoading(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect { fragment.showLoading(it as Boolean) }
}

/**
 * Toast message ids, shown as a snackbar on this screen.
 */
internal suspend fun collectToastMessageId(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect { fragment.displaySnackbarMessage(it as Int) }
}

/**
 * The suppression covers the cast to Pair, whose type arguments cannot be checked at run time;
 * only the Pair itself is checked.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun collectCommandSendResult(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect {
        val (result, command) = it as Pair<CommandResponseStatus, QuickCommand?>
        // requireContext is read for every value and throws IllegalStateException if the fragment
        // has no context when that value arrives.
        fragment.handleCommandSendResult(fragment.requireContext(), result, command)
    }
}

internal suspend fun collectShowNameMarker(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect { fragment.showNameMarkers(it as Boolean) }
}

internal suspend fun collectShowLandmark(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect { fragment.showLandmarks(it as Boolean) }
}

internal suspend fun collectShowFence(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect { fragment.showFences(it as Boolean) }
}

internal suspend fun collectVehicleSelected(flow: Flow<*>, fragment: MapAdvancedFragment) {
    // Each selection is written to the bottom sheet through fragment.binding, which is read anew
    // for every value.
    flow.collect { fragment.binding.bottomSheet.updateData(it as MapVehicleSelected) }
}

internal suspend fun collectMapLayer(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect { fragment.mMap.mapType = it as Int }
}

internal suspend fun collectMapShowTraffic(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect { fragment.mMap.isTrafficEnabled = it as Boolean }
}

/**
 * Only the List itself is checked at run time: a non-List throws, but a List holding other element
 * types passes this cast.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun collectDevices(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect { fragment.handleDeviceList(it as List<Device>) }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun collectLandmarks(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect {
        // The field is set before the toggle call, so toggleLandmarkMarkers runs with the new list
        // already stored; whether markers show comes from showLandmark's current value, not from
        // this flow.
        fragment.landmarkList = it as List<Landmark>
        fragment.toggleLandmarkMarkers(fragment.viewModel.showLandmark.value)
    }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun collectFences(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect {
        // Same order as for landmarks: the fence list is stored first, then toggleFences gets
        // showFence's value as read at this moment.
        fragment.fenceList = it as List<Fence>
        fragment.toggleFences(fragment.viewModel.showFence.value)
    }
}

/**
 * The cameras of the selected device add their actions to the sheet.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun collectCameras(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect {
        // getCameraActions turns the camera list into actions, and that result reaches the sheet's
        // updateCameraActions on each emission.
        fragment.binding.bottomSheet.updateCameraActions(fragment.getCameraActions(it as List<Camera>))
    }
}
