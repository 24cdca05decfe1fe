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
internal suspend fun collectGeocodeAddress(flow: Flow<*>, fragment: MapBasicFragment) {
    flow.collect { fragment.binding.bottomSheet.updateAddress(it as? String) }
}

/**
 * The map layer (GoogleMap.MAP_TYPE_*).
 */
internal suspend fun collectMapLayer(flow: Flow<*>, fragment: MapBasicFragment) {
    flow.collect { fragment.mMap.mapType = it as Int }
}

/**
 * Traffic shown or not.
 */
internal suspend fun collectMapShowTraffic(flow: Flow<*>, fragment: MapBasicFragment) {
    flow.collect { fragment.mMap.isTrafficEnabled = it as Boolean }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun collectDevices(flow: Flow<*>, fragment: MapBasicFragment) {
    flow.collect { fragment.handleDeviceList(it as List<Device>) }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun collectLandmarks(flow: Flow<*>, fragment: MapBasicFragment) {
    flow.collect {
        fragment.landmarkList = it as List<Landmark>
        fragment.toggleLandmarkMarkers(fragment.viewModel.showLandmark.value)
    }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun collectFences(flow: Flow<*>, fragment: MapBasicFragment) {
    flow.collect {
        fragment.fenceList = it as List<Fence>
        fragment.toggleFences(fragment.viewModel.showFence.value)
    }
}

internal suspend fun collectDeviceType(flow: Flow<*>, fragment: MapBasicFragment) {
    flow.collect {
        val type = it as? DeviceType
        fragment.checkCommandsVisible("${type?.id}", type)
    }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun collectTailPoints(flow: Flow<*>, fragment: MapBasicFragment) {
    flow.collect { fragment.handleTrackingTail(it as List<LatLng>) }
}
