/*
 * State of the route history screen: the selected device's live record, the replay of a date range
 * (its route segments and summary), the addresses of its stops, looked up a few at a time through
 * the bulk geocoder (POST /api/utility/maps/geocodes), and the display options. The map layer and
 * traffic come from CommonViewModel.
 */
package vn.pelrevex.feature.device.routes

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import okhttp3.MultipartBody
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.geocode.GeocodeBulkItem
import vn.pelrevex.domain.models.playback.PlaybackResult
import vn.pelrevex.feature.device.playback.PlaybackSetting

@HiltViewModel
class DeviceHistoryRoutesViewModel @Inject constructor() : CommonViewModel() {

    private val _device = MutableSharedFlow<Device>(replay = 1)
    val device: SharedFlow<Device> = _device

    private val _playbackResult = MutableSharedFlow<PlaybackResult>()
    val playbackResult: SharedFlow<PlaybackResult> = _playbackResult

    private val _geocodeBulkResponse = MutableSharedFlow<List<GeocodeBulkItem>?>()
    val geocodeBulkResponse: SharedFlow<List<GeocodeBulkItem>?> = _geocodeBulkResponse

    private val _playbackSetting = MutableStateFlow<PlaybackSetting?>(PlaybackSetting())
    val playbackSetting: StateFlow<PlaybackSetting?> = _playbackSetting

    fun fetchTrackingOne(deviceId: String, isRefresh: Boolean = false) {
        launch {
            commonUseCase.trackingOne(deviceId)
                .injectLoading()
                .withCommonRetry()
                .catch { e -> handleFetchTrackingOneError(e, deviceId, isRefresh) }
                .collect { response -> response.result?.let { _device.emit(it) } }
        }
    }

    fun getPlayback(deviceId: String, timeFrom: String, timeTo: String) {
        launch {
            commonUseCase.playback(deviceId, timeFrom, timeTo)
                .injectLoading()
                .catch { e -> handleGetPlaybackError(e, deviceId, timeFrom, timeTo) }
                .collect { response -> response.result?.let { _playbackResult.emit(it) } }
        }
    }

    private var bulkAddressJob: Job? = null

    /**
     * Looks the addresses of the given points up in one request; each answer carries back the key
     * of its point.
     */
    fun loadBulkAddress(hashmap: HashMap<Int, LatLng>, userId: String? = null) {
        val data = hashmap.map { (key, latLng) ->
            GeocodeBulkItem(key = key.toString(), lat = latLng.latitude, lng = latLng.longitude)
        }
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("data", Gson().toJson(data))
            .apply { userId?.let { addFormDataPart("userId", it) } }
            .build()
        // A new batch replaces one still pending, so a late answer for an earlier track never
        // reaches the screen or starts a second batch chain.
        bulkAddressJob?.cancel()
        bulkAddressJob = launch {
            commonUseCase.getBulkAddress(body)
                .withCommonRetry()
                .catch { e -> handleLoadBulkAddressError(e, hashmap) }
                .collect { response -> _geocodeBulkResponse.emit(response.data.orEmpty()) }
        }
    }

    fun updatePlaybackSetting(setting: PlaybackSetting) {
        _playbackSetting.value = setting.copy()
    }
}
