/*
 * Holds the observable state of one tracked device (details, recent path, today's distance,
 * storage extra, latest photos, cameras and available actions) for a screen to collect. Each fetch
 * method launches a coroutine that collects a use-case flow, hands failures to handleAPIException
 * and pushes usable results into the matching flow. The path is shared by fetchTrackingTail and
 * updateTrackingTail through tailApiTimeTS, a seconds timestamp that decides whether a live
 * position gets appended. fetchTrackingTail should run first to set that baseline; until it does,
 * the baseline counts as 0.
 */
package vn.pelrevex.feature.device.tracking.advanced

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
import vn.pelrevex.foundation.extension.toLongOrDefault

@HiltViewModel
open class DeviceTrackingAdvancedViewModel @Inject constructor() : CommonViewModel() {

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
         * Unlike the other flows, this has no current value and no replay, so a list emitted while
         * nothing collects is not kept for later collectors.
         */
        private val _cameras = MutableSharedFlow<List<Camera>>()
        val cameras: SharedFlow<List<Camera>> = _cameras

        private val _actions = MutableStateFlow<List<DeviceActionType>>(emptyList())
        val actions: StateFlow<List<DeviceActionType>> = _actions

        /**
         * Server time in seconds of the newest point in the path; it stays null until a non-empty
         * tail arrives or when that tail's time cannot be parsed.
         */
        private var tailApiTimeTS: Long? = null
    /**
     * Merges new actions into the current list, skips any already present and orders the result by
     * ordinal; adding [B, A] to [B] yields [A, B] when A comes before B in DeviceActionType.
     */
    fun addActions(newActions: List<DeviceActionType>) {
        launch {
            val currentList = _actions.value.toMutableList()
            newActions.forEach { action ->
                if (!currentList.contains(action)) {
                    currentList.add(action)
                }
            }
            val sortedList = currentList.sortedBy { it.ordinal }

            _actions.emit(sortedList)
        }

    }
    /**
     * isRefresh only affects the log line, and a null result leaves the previous device in place.
     */
    fun fetchTrackingOne(deviceId: String, isRefresh: Boolean = false) {
            LogHelper.logDebug(this@DeviceTrackingAdvancedViewModel::class.java, "fetchTrackingOne isRefresh: $isRefresh")

            launch {
                commonUseCase.trackingOne(deviceId)
                    .withCommonRetry()
                    .catch { e ->
                        handleAPIException(e as? Exception) { }
                    }
                    .collect { response ->
                        response?.result?.let {
                            _device.emit(it)
                        }
                    }
            }
        }

    fun fetchTrackingTail(deviceId: String) {
        LogHelper.logDebug(this@DeviceTrackingAdvancedViewModel::class.java, "fetchTrackingTail ...")

        launch {
            commonUseCase.trackingTail(deviceId)
                .withCommonRetry()
                .catch { e ->
                    handleAPIException(e as? Exception) { }
                }
                .collect { resp ->
                    val points =
                        resp?.result?.let { deviceTail ->
                            deviceTail.pts
                                ?.split(";")
                                ?.mapNotNull { pt ->
                                    val coords = pt.split(",")
                                    // pts holds "lat,lng" pairs separated by ";"; for
                                    // "10.1,106.2;bad;10.3,106.4" the middle entry splits into one
                                    // part and is dropped, leaving two points.
                                    if (coords.size == 2) {
                                        val lat = coords[0].toDoubleOrNull()
                                        val lng = coords[1].toDoubleOrNull()
                                        if (lat != null && lng != null) {
                                            LatLng(lat, lng)
                                        } else null
                                    } else null
                                }
                        } ?: emptyList()

                    val filteredPoints = filterTailPoints(points)
                    // An empty result keeps the old path and baseline; otherwise apt is turned
                    // from milliseconds into seconds so it matches the comparison in
                    // updateTrackingTail.
                    if (filteredPoints.size > 0) {
                        tailApiTimeTS = DateTimeHelper.toDateUTCFromDateUTCString(
                            resp?.result?.apt
                        )?.time?.div(1000)
                        _tailPoints.emit(filteredPoints)
                    }
                }
        }
    }

    /**
     * Returns at once when MapUtility.getLatLng returns null for the device's coordinates.
     */
    fun updateTrackingTail(device: Device) {
        val latLng = MapUtility.getLatLng(device.lat, device.lng) ?: return
        launch {
                // Waits five seconds before reading the current path, so it works on whatever tail
                // is present after that pause.
                delay(5000)
                val modifiedTailPoints = _tailPoints.value.toMutableList()
                // An apiTime that cannot be parsed becomes 0, which is never greater than the
                // baseline, so that position is not appended.
                val ts: Long = (DateTimeHelper.toDateUTCFromDateUTCString(device.apiTime)?.time ?: 0) / 1000
                val tailLastUpdatedTS = tailApiTimeTS ?: 0
                LogHelper.logDebug(
                    this@DeviceTrackingAdvancedViewModel::class.java,
                    "tailLastUpdatedTS compare: $ts vs $tailLastUpdatedTS")
                // With a baseline of 990 and an apiTime of 1000 seconds, the point is appended and
                // the baseline becomes 1000; a second call with the same device gives 1000 > 1000,
                // which is false, so nothing is added.
                if (ts > tailLastUpdatedTS) { // NEWLY UPDATED
                    tailApiTimeTS = ts
                    modifiedTailPoints.add(latLng)
                } else { // ALREADY ADDED
                    LogHelper.logDebug(this@DeviceTrackingAdvancedViewModel::class.java, "Already added")
                }

                // Emits even when nothing was appended, so the list is passed through
                // filterTailPoints again on every call.
                _tailPoints.emit(filterTailPoints(modifiedTailPoints))
        }
    }

    private fun pointIsIncludedInList(location: LatLng, list: List<LatLng>): Boolean {
        return list.any { it == location }
    }

    fun fetchTodayDistance(deviceId: String, timeFrom: String, timeTo: String) {
        launch {
            commonUseCase.todayDistance(deviceId, timeFrom, timeTo).withCommonRetry().catch { e ->
                handleAPIException(e as? Exception) { }
            }.collect { response ->
                    val distance = response?.result?.totalDistance?.toLongOrDefault(0L) ?: 0L
                    // A distance of zero, or one that falls back to 0, is skipped, so the last
                    // non-zero distance stays shown.
                    if (distance == 0L) {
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
                    // A null result is ignored and the previous storage info is kept.
                    tempItem?.let {
                        _storageExtra.emit(it)
                    }
                }
        }
    }

    /**
     * Any non-null list is emitted as it is, so an empty list clears the photos shown before.
     */
    fun fetchLastPhotos(deviceId: String) {
        launch {
            commonUseCase.trackingPhoto(deviceId)
                .withCommonRetry()
                .catch { e ->
                    handleAPIException(e as? Exception) { }
                }.collect { response ->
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
            // Unlike the other fetches this has no withCommonRetry; instead it gives
            // handleAPIException a callback that starts the same fetch again for this device.
            cameraUseCase.getCamaraList(deviceId, -1, 10).catch { e ->
                    handleAPIException(e as? Exception) {
                        fetchCameraList(deviceId)
                    }
                }
                .collect { camaras: CameraResultResponse? ->
                    val cameraList = camaras?.rows?.map { response ->
                        Camera(
                            cameraId = response.cameraId,
                            channelName = response.channelName,
                            status = response.status?.toInt() ?: 1, // default online
                            privacy = response.privacy?.toInt() ?: 0, // default no privacy
                            isShared = response.isShared == 1, // default not shared
                        )
                    } ?: emptyList()
                    // Emits even an empty list, so collectors also see when no cameras came back.
                    _cameras.emit(cameraList)
                }
        }
    }
}
