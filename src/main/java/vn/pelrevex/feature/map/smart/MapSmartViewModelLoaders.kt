/*
 * What MapSmartViewModel's loaders do with each answer: the device list shows the loading
 * indicator on a refresh and hides it at the end, devices, tail points, landmarks and fences go to
 * their flows, and a failed landmark or fence load is reported without a retry.
 */
package vn.pelrevex.feature.map.smart

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.domain.models.TrackingResponse
import vn.pelrevex.domain.models.TrackingTailResponse
import vn.pelrevex.domain.models.fence.FenceListResponse
import vn.pelrevex.domain.models.landmark.LandmarkListResponse

internal fun MapSmartViewModel.deviceListStart(isRefresh: Boolean) {
    if (isRefresh) showLoading()
}

internal fun MapSmartViewModel.deviceListCompletion() {
    hideLoading()
}

internal fun MapSmartViewModel.deviceListCollector() = FlowCollector<TrackingResponse?> { response ->
    _devices.emit(response?.result.orEmpty())
}

internal fun MapSmartViewModel.trackingTailCollector() = FlowCollector<TrackingTailResponse?> { response ->
    _tailPoints.emit(response?.result.orEmpty().mapNotNull { MapUtility.getLatLng(it.lat, it.lng) })
}

internal suspend fun MapSmartViewModel.landmarkListError(e: Throwable) {
    handleAPIException(e as? Exception)
}

internal fun MapSmartViewModel.landmarkListCollector() = FlowCollector<LandmarkListResponse?> { response ->
    landmarkListIsLoaded = true
    _landmarks.emit(response?.result.orEmpty())
}

internal suspend fun MapSmartViewModel.fenceListError(e: Throwable) {
    handleAPIException(e as? Exception)
}

internal fun MapSmartViewModel.fenceListCollector() = FlowCollector<FenceListResponse?> { response ->
    fenceListIsLoaded = true
    _fences.emit(response?.result.orEmpty())
}
