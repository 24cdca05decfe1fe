/*
 * The collecting ends of MapBasicFragment's lifecycle helpers (BindViewModelFlow9,
 * SetupMapObserversFlow1..7): each passes the values of one view-model flow to the fragment the
 * way the matching binding in bindViewModel or setupMapObservers does.
 */
package vn.pelrevex.feature.map.basic

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.devicetype.DeviceType
import vn.pelrevex.domain.models.fence.Fence
import vn.pelrevex.domain.models.landmark.Landmark

/**
 * The address of the selected device goes to the sheet.
 */
internal suspend fun collectBindViewModelFlow9(flow: Flow<*>, fragment: MapBasicFragment) {
    flow.collect { fragment.binding.bottomSheet.updateAddress(it as? String) }
}

/**
 * The map layer (GoogleMap.MAP_TYPE_*).
 */
internal suspend fun collectSetupMapObserversFlow1(flow: Flow<*>, fragment: MapBasicFragment) {
    flow.collect { fragment.mMap.mapType = it as Int }
}

/**
 * Traffic shown or not.
 */
internal suspend fun collectSetupMapObserversFlow2(flow: Flow<*>, fragment: MapBasicFragment) {
    flow.collect { fragment.mMap.isTrafficEnabled = it as Boolean }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun collectSetupMapObserversFlow3(flow: Flow<*>, fragment: MapBasicFragment) {
    flow.collect { fragment.handleDeviceList(it as List<Device>) }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun collectSetupMapObserversFlow4(flow: Flow<*>, fragment: MapBasicFragment) {
    flow.collect {
        fragment.landmarkList = it as List<Landmark>
        fragment.toggleLandmarkMarkers(fragment.viewModel.showLandmark.value)
    }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun collectSetupMapObserversFlow5(flow: Flow<*>, fragment: MapBasicFragment) {
    flow.collect {
        fragment.fenceList = it as List<Fence>
        fragment.toggleFences(fragment.viewModel.showFence.value)
    }
}

internal suspend fun collectSetupMapObserversFlow6(flow: Flow<*>, fragment: MapBasicFragment) {
    flow.collect {
        val type = it as? DeviceType
        fragment.checkCommandsVisible("${type?.id}", type)
    }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun collectSetupMapObserversFlow7(flow: Flow<*>, fragment: MapBasicFragment) {
    flow.collect { fragment.handleTrackingTail(it as List<LatLng>) }
}
