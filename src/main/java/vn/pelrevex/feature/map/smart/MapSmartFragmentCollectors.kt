/*
 * The collecting ends of MapSmartFragment's lifecycle helpers (BindViewModelFlow1..8,
 * collectGeocodeAddressWhileStarted, collectMapLayerWhileStarted..7): each passes the values of one view-model
 * flow to the fragment the way the matching binding in bindViewModel or setupMapObservers does.
 */
package vn.pelrevex.feature.map.smart

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster
import vn.pelrevex.domain.models.command.CommandResponseStatus
import vn.pelrevex.domain.models.command.QuickCommand
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.devicetype.DeviceType
import vn.pelrevex.domain.models.fence.Fence
import vn.pelrevex.domain.models.landmark.Landmark

/**
 * Error messages.
 */
internal suspend fun Flow<*>.collectError(toaster: Toaster) {
    // A null or non-String value makes the cast throw, which ends collection with that exception.
    collect { toaster.showError(it as String) }
}

internal suspend fun Flow<*>.collectShowLoading(fragment: MapSmartFragment) {
    collect { fragment.showLoading(it as Boolean) }
}

/**
 * Snackbar message ids.
 */
internal suspend fun Flow<*>.collectSnackbarMessageId(fragment: MapSmartFragment) {
    collect { fragment.displaySnackbarMessage(it as Int) }
}

/**
 * Toast message ids.
 */
internal suspend fun Flow<*>.collectToastMessageId(fragment: MapSmartFragment) {
    // Shows the toast through the fragment's own toaster, not one passed in as collectError does.
    collect { fragment.toaster.showToast(it as Int) }
}

/**
 * The answer to a sent command, with the command.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun Flow<*>.collectCommandSendResult(fragment: MapSmartFragment) {
    collect {
        // Each value must be a Pair with the status first. The command may be null and is passed
        // on as null.
        val (result, command) = it as Pair<CommandResponseStatus, QuickCommand?>
        // requireContext throws if the fragment has no context at the moment a value arrives.
        fragment.handleCommandSendResult(fragment.requireContext(), result, command)
    }
}

internal suspend fun Flow<*>.collectShowNameMarker(fragment: MapSmartFragment) {
    collect { fragment.showNameMarkers(it as Boolean) }
}

internal suspend fun Flow<*>.collectShowLandmark(fragment: MapSmartFragment) {
    collect { fragment.showLandmarks(it as Boolean) }
}

internal suspend fun Flow<*>.collectShowFence(fragment: MapSmartFragment) {
    collect { fragment.showFences(it as Boolean) }
}

/**
 * The address of the selected device goes to the sheet.
 */
internal suspend fun MapSmartFragment.collectGeocodeAddress(flow: Flow<*>) {
    // The safe cast means a null or non-String value passes null to updateAddress instead of
    // throwing.
    flow.collect { binding.bottomSheet.updateAddress(it as? String) }
}

internal suspend fun MapSmartFragment.collectMapLayer(flow: Flow<*>) {
    flow.collect { mMap.mapType = it as Int }
}

internal suspend fun MapSmartFragment.collectMapShowTraffic(flow: Flow<*>) {
    flow.collect { mMap.isTrafficEnabled = it as Boolean }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun MapSmartFragment.collectDevices(flow: Flow<*>) {
    flow.collect { handleDeviceList(it as List<Device>) }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun MapSmartFragment.collectLandmarks(flow: Flow<*>) {
    flow.collect {
        landmarkList = it as List<Landmark>
        // Re-applies the current showLandmark value so a new list is shown or hidden at once,
        // without waiting for the toggle flow to emit.
        toggleLandmarkMarkers(viewModel.showLandmark.value)
    }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun MapSmartFragment.collectFences(flow: Flow<*>) {
    flow.collect {
        fenceList = it as List<Fence>
        // Re-applies the current showFence value so a new fence list matches the toggle straight
        // away.
        toggleFences(viewModel.showFence.value)
    }
}

internal suspend fun MapSmartFragment.collectDeviceType(flow: Flow<*>) {
    flow.collect {
        val type = it as? DeviceType
        // With a null or non-DeviceType value, type?.id is null, so the template yields the string
        // "null" and type is passed as null.
        checkCommandsVisible("${type?.id}", type)
    }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun MapSmartFragment.collectTailPoints(flow: Flow<*>) {
    // Each value must be a list of LatLng. The generic element type is not checked at the cast.
    flow.collect { handleTrackingTail(it as List<LatLng>) }
}
