/*
 * State of the professional tracking screen, the same as the advanced one: the followed device and
 * its recent tail, today's distance, the extra memory, the last camera photos and cameras, and the
 * list of actions offered for it. Failed requests go through the handle*Error functions beside it.
 */
package vn.pelrevex.feature.device.tracking.professional

import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.domain.models.camera.CameraResultResponse
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.photo.TrackingPhoto
import vn.pelrevex.domain.models.playback.TodayDistance
import vn.pelrevex.domain.models.storate.DeviceStorage

@HiltViewModel
class DeviceTrackingProfessionalViewModel @Inject constructor() : CommonViewModel() {

        private val _device = MutableStateFlow<Device?>(null)
        val device: StateFlow<Device?> = _device

        private val _tailPoints = MutableStateFlow<List<LatLng>>(emptyList())
        val tailPoints: StateFlow<List<LatLng>> = _tailPoints

        private val _todayDistance = MutableStateFlow<TodayDistance?>(null)
        val todayDistance: StateFlow<TodayDistance?> = _todayDistance

        private val _storageExtra = MutableStateFlow<DeviceStorage?>(null)
        val storageExtra: StateFlow<DeviceStorage?> = _storageExtra

        private val _lastPhotos = MutableStateFlow<List<TrackingPhoto>>(emptyList())
        val lastPhotos: StateFlow<List<TrackingPhoto>> = _lastPhotos

        /**
         * No replay: a list emitted while nothing collects is lost, and a new collector sees only
         * later emissions.
         */
        private val _cameras = MutableSharedFlow<List<Camera>>()
        val cameras: SharedFlow<List<Camera>> = _cameras

        private val _actions = MutableStateFlow<List<DeviceActionType>>(emptyList())
        val actions: StateFlow<List<DeviceActionType>> = _actions

        private var tailApiTimeTS: Long? = null
    fun addActions(newActions: List<DeviceActionType>) {
        launch {
            val currentList = _actions.value.toMutableList()
            newActions.forEach { action ->
                if (!currentList.contains(action)) {
                    currentList.add(action)
                }
            }
            // Sorting by enum ordinal fixes the display order regardless of the order in which
            // batches arrive.
            val sortedList = currentList.sortedBy { it.order }

            _actions.emit(sortedList)
        }

    }
    fun fetchTrackingOne(deviceId: String, isRefresh: Boolean = false) {
            LogHelper.logDebug(this@DeviceTrackingProfessionalViewModel::class.java, "fetchTrackingOne isRefresh: $isRefresh")

            launch {
                commonUseCase.trackingOne(deviceId)
                    .withCommonRetry()
                    .catch { e -> handleFetchTrackingOneError(e, deviceId, isRefresh) }
                    .collect { response ->
                        response?.result?.let {
                            // A null result is ignored, leaving the last device in place.
                            _device.emit(it)
                        }
                    }
            }
        }

    fun fetchTrackingTail(deviceId: String) {
        LogHelper.logDebug(this@DeviceTrackingProfessionalViewModel::class.java, "fetchTrackingTail ...")

        launch {
            commonUseCase.trackingTail(deviceId)
                .withCommonRetry()
                .catch { e -> handleFetchTrackingTailError(e, deviceId) }
                .collect { resp ->
                    val points = resp?.result
                        ?.mapNotNull { MapUtility.getLatLng(it.lat, it.lng) }
                        ?: emptyList()

                    val filteredPoints = filterTailPoints(points)
                    // An empty result keeps the previous tail and its timestamp instead of
                    // clearing them.
                    if (filteredPoints.size > 0) {
                        // Stored in seconds to match updateTrackingTail; null when apt is missing
                        // or unparsable.
                        tailApiTimeTS = resp?.timestamp
                        _tailPoints.emit(filteredPoints)
                    }
                }
        }
    }

    fun updateTrackingTail(device: Device) {
        // Without a usable coordinate nothing is launched and the tail is left untouched.
        val latLng = MapUtility.getLatLng(device.lat, device.lng) ?: return
        launch {
                // Waits five seconds before reading the tail, so a tail fetch started around the
                // same time can set tailApiTimeTS first and the comparison below sees it.
                delay(5000)
                val modifiedTailPoints = _tailPoints.value.toMutableList()
                // Epoch milliseconds become whole seconds, e.g. 1700000000123 becomes 1700000000.
                // An unparsable apiTime gives 0, which is never greater than the stored time, so
                // that point is not appended.
                val ts: Long = (DateTimeHelper.toDateUTCFromDateUTCString(device.apiTime)?.time ?: 0) / 1000
                val tailLastUpdatedTS = tailApiTimeTS ?: 0
                LogHelper.logDebug(
                    this@DeviceTrackingProfessionalViewModel::class.java,
                    "tailLastUpdatedTS compare: $ts vs $tailLastUpdatedTS")
                // Only a strictly newer time appends the point; an equal time is treated as a
                // repeat of the last update.
                if (ts > tailLastUpdatedTS) { // NEWLY UPDATED
                    tailApiTimeTS = ts
                    modifiedTailPoints.add(latLng)
                } else { // ALREADY ADDED
                    LogHelper.logDebug(this@DeviceTrackingProfessionalViewModel::class.java, "Already added")
                }

                // Emits even when nothing was appended, so the tail is always re-filtered.
                _tailPoints.emit(filterTailPoints(modifiedTailPoints))
        }
    }

    private fun pointIsIncludedInList(location: LatLng, list: List<LatLng>): Boolean {
        return list.any { it == location }
    }

    fun fetchTodayDistance(deviceId: String, timeFrom: String, timeTo: String) {
        launch {
            commonUseCase.todayDistance(deviceId, timeFrom, timeTo).withCommonRetry().catch { e -> handleFetchTodayDistanceError(e, deviceId, timeFrom, timeTo) }.collect { response ->
                    val distance = response?.result?.distance ?: 0.0
                    // A zero or unparsable distance keeps the last emitted value.
                    if (distance == 0.0) {
                        return@collect
                    }
                    _todayDistance.emit(response?.result)
                }
        }
    }

    fun fetchStorageExtra(deviceId: String) {
        launch {
            commonUseCase.trackingExtra(deviceId).withCommonRetry().catch { e ->
                    handleAPIException(e as? Exception) { }
                }.collect { response ->
                    val tempItem = response?.result
                    tempItem?.let {
                        _storageExtra.emit(it)
                    }
                }
        }
    }

    fun fetchLastPhotos(deviceId: String) {
        launch {
            commonUseCase.trackingPhoto(deviceId)
                .withCommonRetry()
                .catch { e -> handleFetchLastPhotosError(e) }.collect { response ->
                    response?.result?.let { it ->
                        _lastPhotos.emit(it)
                    }
                }
        }
    }

    fun loadCameraList(deviceId: String) {
        fetchCameraList(deviceId)
    }

    internal fun fetchCameraList(deviceId: String) {
        launch {
            cameraUseCase.getCamaraList(deviceId, -1, 10).catch { e -> handleFetchCameraListError(e, deviceId) }
                .collect { camaras: CameraResultResponse? ->
                    val cameraList = camaras?.data.orEmpty()
                    // Emits an empty list when data is null, so observers are still notified.
                    _cameras.emit(cameraList)
                }
        }
    }
}
