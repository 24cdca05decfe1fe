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
internal suspend fun bindViewModelCollector1Block(flow: Flow<*>, toaster: Toaster) {
    flow.collect { toaster.showError(it as String) }
}

internal suspend fun bindViewModelCollector2Block(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect { fragment.showLoading(it as Boolean) }
}

/**
 * Toast message ids, shown as a snackbar on this screen.
 */
internal suspend fun bindViewModelCollector3Block(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect { fragment.displaySnackbarMessage(it as Int) }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun bindViewModelCollector4Block(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect {
        val (result, command) = it as Pair<CommandResponseStatus, QuickCommand?>
        fragment.handleCommandSendResult(fragment.requireContext(), result, command)
    }
}

internal suspend fun bindViewModelCollector5Block(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect { fragment.showNameMarkers(it as Boolean) }
}

internal suspend fun bindViewModelCollector6Block(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect { fragment.showLandmarks(it as Boolean) }
}

internal suspend fun bindViewModelCollector7Block(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect { fragment.showFences(it as Boolean) }
}

internal suspend fun bindViewModelCollector8Block(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect { fragment.binding.bottomSheet.updateData(it as MapVehicleSelected) }
}

internal suspend fun collectFlowBlock1(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect { fragment.mMap.mapType = it as Int }
}

internal suspend fun collectFlowBlock2(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect { fragment.mMap.isTrafficEnabled = it as Boolean }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun collectFlowBlock3(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect { fragment.handleDeviceList(it as List<Device>) }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun collectFlowBlock4(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect {
        fragment.landmarkList = it as List<Landmark>
        fragment.toggleLandmarkMarkers(fragment.viewModel.showLandmark.value)
    }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun collectFlowBlock5(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect {
        fragment.fenceList = it as List<Fence>
        fragment.toggleFences(fragment.viewModel.showFence.value)
    }
}

/**
 * The cameras of the selected device add their actions to the sheet.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun collectFlowBlock6(flow: Flow<*>, fragment: MapAdvancedFragment) {
    flow.collect {
        fragment.binding.bottomSheet.updateCameraActions(fragment.getCameraActions(it as List<Camera>))
    }
}
