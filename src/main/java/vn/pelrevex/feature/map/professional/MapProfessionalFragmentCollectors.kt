/*
 * The collecting ends of MapProfessionalFragment's lifecycle helpers (BindFlow1..6): each passes
 * the values of one view-model flow to the fragment the way the matching collector in
 * setupMapObservers does.
 */
package vn.pelrevex.feature.map.professional

import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.fence.Fence
import vn.pelrevex.domain.models.landmark.Landmark

internal suspend fun collectMapLayer(flow: Flow<Any>, fragment: MapProfessionalFragment) {
    flow.collect { fragment.mMap.mapType = it as Int }
}

internal suspend fun collectMapShowTraffic(flow: Flow<Any>, fragment: MapProfessionalFragment) {
    flow.collect { fragment.mMap.isTrafficEnabled = it as Boolean }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun collectDevices(flow: Flow<Any>, fragment: MapProfessionalFragment) {
    flow.collect { fragment.handleDeviceList(it as List<Device>) }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun collectLandmarks(flow: Flow<Any>, fragment: MapProfessionalFragment) {
    flow.collect {
        fragment.landmarkList = it as List<Landmark>
        fragment.toggleLandmarkMarkers(fragment.viewModel.showLandmark.value)
    }
}

@Suppress("UNCHECKED_CAST")
internal suspend fun collectFences(flow: Flow<Any>, fragment: MapProfessionalFragment) {
    flow.collect {
        fragment.fenceList = it as List<Fence>
        fragment.toggleFences(fragment.viewModel.showFence.value)
    }
}

/**
 * The camera list is only logged on this screen.
 */
internal suspend fun collectCameras(flow: Flow<Any>, fragment: MapProfessionalFragment) {
    flow.collect { LogHelper.logDebug(fragment.javaClass, "observe cameras size ${(it as? List<*>)?.size}") }
}
