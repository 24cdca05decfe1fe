/*
 * What MapAdvancedViewModel's loaders do: the device-list request (loading shown on a refresh,
 * answers to DeviceListCollector, errors to handleDeviceListError), the address of the selected
 * device, landmark and fence lists, and the cameras of the selected device, which add its camera
 * actions while it is still the one selected. DeviceActionTypeOrder sorts actions by their order.
 */
package vn.pelrevex.feature.map.advanced

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.domain.models.camera.CameraResultResponse
import vn.pelrevex.domain.models.fence.FenceListResponse
import vn.pelrevex.domain.models.geocode.GeocodeResponse
import vn.pelrevex.domain.models.landmark.LandmarkListResponse
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl

internal fun loadDeviceListAction(
    isRefresh: Boolean,
    model: MapAdvancedViewModel,
    userId: String
): suspend () -> Unit = {
    model.commonUseCase.trackingList(userId)
        .onStart { if (isRefresh) model.showLoading() }
        .onCompletion { model.hideLoading() }
        .catch { e -> model.handleDeviceListError(e, userId) }
        .collect(DeviceListCollector(model))
}

internal class GeocodeResponseCollector(private val model: MapAdvancedViewModel) : FlowCollector<GeocodeResponse?> {
    override suspend fun emit(value: GeocodeResponse?) {
        model._vehicleSelected.emit(model.vehicleSelected.value.copy(address = value?.address ?: UNKNOWN_ADDRESS))
    }
}

internal class LandmarkListCollector(private val model: MapAdvancedViewModel) : FlowCollector<LandmarkListResponse?> {
    override suspend fun emit(value: LandmarkListResponse?) {
        model.landmarkListIsLoaded = true
        model._landmarks.emit(value?.result.orEmpty())
    }
}

internal class FenceListCollector(private val model: MapAdvancedViewModel) : FlowCollector<FenceListResponse?> {
    override suspend fun emit(value: FenceListResponse?) {
        model.fenceListIsLoaded = true
        model._fences.emit(value?.result.orEmpty())
    }
}

/**
 * A failed landmark load is reported and not retried; the list stays unloaded, so the next toggle
 * asks again.
 */
internal fun landmarkListErrorHandler(
    model: MapAdvancedViewModel
): suspend FlowCollector<LandmarkListResponse>.(Throwable) -> Unit = { e ->
    model.handleAPIException(e as? Exception)
}

internal fun fenceListErrorHandler(
    model: MapAdvancedViewModel
): suspend FlowCollector<FenceListResponse>.(Throwable) -> Unit = { e ->
    model.handleAPIException(e as? Exception)
}

/**
 * Cameras of a device that is no longer selected are dropped.
 */
internal class CameraResultCollector(
    private val model: MapAdvancedViewModel,
    private val deviceId: Int
) : FlowCollector<CameraResultResponse?> {
    override suspend fun emit(value: CameraResultResponse?) {
        if (model.vehicleSelected.value.device?.id != deviceId) return
        val cameras = value?.data.orEmpty()
        model._cameras.emit(cameras)
        model.addCameraActions(deviceId, BaseDeviceHandlerImpl().getCameraActions(cameras))
    }
}

internal class DeviceActionTypeOrder : Comparator<DeviceActionType> {
    override fun compare(a: DeviceActionType, b: DeviceActionType): Int = a.order.compareTo(b.order)
}

private const val UNKNOWN_ADDRESS = "_ _ _"
