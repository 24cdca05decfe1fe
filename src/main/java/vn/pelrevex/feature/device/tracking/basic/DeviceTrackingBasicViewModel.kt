/*
 * Holds the live state of one tracked device and its map trail for a screen to observe.
 * fetchTrackingOne loads the device into device, and fetchTrackingTail loads the stored trail.
 * updateTrackingTail appends the device's newest position to that trail after a delay. Both trail
 * paths write the shared _tailPoints state, so whichever emits last wins. createFenceResult is a
 * shared flow without replay, so only collectors active at emission receive a result.
 */
package vn.pelrevex.feature.device.tracking.basic

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.base.delegate.TimerType
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.domain.models.device.Device
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
open class DeviceTrackingBasicViewModel @Inject constructor() : CommonViewModel() {
    private val _device = MutableStateFlow<Device?>(null)
    val device: StateFlow<Device?> = _device

    private val _tailPoints = MutableStateFlow<List<LatLng>>(emptyList())
    val tailPoints: StateFlow<List<LatLng>> = _tailPoints

    private val _createFenceResult = MutableSharedFlow<Boolean>()
    val createFenceResult: SharedFlow<Boolean> = _createFenceResult

    fun fetchTrackingOne(deviceId: String, isRefresh: Boolean = false) {
        launch {
            if (isRefresh) {
                showLoading()
                // Only a refresh shows the loading indicator and waits 300 ms before requesting.
                delay(300)
            }

            commonUseCase.trackingOne(deviceId)
                .catch { error ->
                    handleAPIException(error as? Exception) {
                        // The retry lambda repeats this call with the same arguments, refresh flag
                        // included.
                        fetchTrackingOne(deviceId = deviceId, isRefresh = isRefresh)
                    }
                }
                .collect { response ->
                    response?.result?.let { device ->
                        _device.emit(device)
                    }
                }

            // Runs once collection ends, even on first loads that never showed loading.
            hideLoading()
        }
    }

    fun fetchTrackingTail(deviceId: String) {
        launch {
            commonUseCase.trackingTail(deviceId)
                .catch { error ->
                    handleAPIException(error as? Exception) {
                        fetchTrackingTail(deviceId = deviceId)
                    }
                }
                .collect { response ->
                    val tailPoints = response?.result ?: emptyList()
                    // A null response yields an empty trail, and points that getLatLng maps to
                    // null are dropped.
                    val latLngList = tailPoints
                        .mapNotNull { MapUtility.getLatLng(it.lat, it.lng) }

                    _tailPoints.emit(filterTailPoints(latLngList))
                }
        }
    }

    fun updateTrackingTail(device: Device) {
        // A device without usable coordinates leaves the trail untouched.
        val newLocation = MapUtility.getLatLng(device.lat, device.lng) ?: return
        LogHelper.logDebug(javaClass, "updateTrackingTail $newLocation")

        launch {
            delay(TimerType.DEVICE_ONE.interval)
            // The value is read after the delay, so it includes any fetch that finished meanwhile.
            val updatedTailPoints = _tailPoints.value.toMutableList()
            // Comparing string forms skips a position equal to the last point. An empty trail
            // gives "null", so its first point is always added.
            if (newLocation.toString() != updatedTailPoints.lastOrNull().toString())
                updatedTailPoints.add(newLocation)

            _tailPoints.emit(filterTailPoints(updatedTailPoints))
        }
    }

    private fun pointIsIncludedInList(location: LatLng, list: List<LatLng>): Boolean {
        return list.any { it == location }
    }
}
