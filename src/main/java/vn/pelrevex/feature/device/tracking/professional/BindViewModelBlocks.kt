/*
 * The collecting blocks of DeviceTrackingProfessionalFragment that its lifecycle helpers run: the
 * tail points (collected, not drawn on this screen), today's distance, the last photos, and, once
 * the map is ready, the followed device, its address and its cameras (whose actions join the
 * action list).
 */
package vn.pelrevex.feature.device.tracking.professional

import kotlinx.coroutines.flow.Flow
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.photo.TrackingPhoto

suspend fun collectTailPoints(flow: Flow<*>) = flow.collect { }

suspend fun collectTodayDistance(flow: Flow<*>, fragment: DeviceTrackingProfessionalFragment) =
    flow.collect(TodayDistanceCollector<Any?>(fragment))

@Suppress("UNCHECKED_CAST")
suspend fun collectLastPhotos(flow: Flow<*>, fragment: DeviceTrackingProfessionalFragment) =
    flow.collect { fragment.binding.bottomSheet.updateLastPhotos(it as List<TrackingPhoto>) }

suspend fun collectDevice(flow: Flow<*>, fragment: DeviceTrackingProfessionalFragment) =
    flow.collect { fragment.handleDeviceResult(it as Device?) }

suspend fun collectGeocodeAddress(flow: Flow<*>, fragment: DeviceTrackingProfessionalFragment) =
    flow.collect { fragment.binding.bottomSheet.updateAddress(it as String?) }

@Suppress("UNCHECKED_CAST")
suspend fun collectCameras(flow: Flow<*>, fragment: DeviceTrackingProfessionalFragment) =
    flow.collect { fragment.viewModel.addActions(fragment.getCameraActions(it as List<Camera>)) }
