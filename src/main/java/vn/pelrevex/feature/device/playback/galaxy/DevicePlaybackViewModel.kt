/*
 * State of the replay screen: the selected device's live record, the replay of a date range (route
 * segments per day and a summary, GET /api/map/playback with the full point list), whether the
 * replay is playing, and the display options. The map layer, traffic and address lookup come from
 * CommonViewModel.
 */
package vn.pelrevex.feature.device.playback.galaxy

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.playback.PlaybackResult
import vn.pelrevex.feature.device.playback.PlaybackSetting

@HiltViewModel
class DevicePlaybackViewModel @Inject constructor() : CommonViewModel() {

    private val _device = MutableSharedFlow<Device>(replay = 1)
    val device: SharedFlow<Device> = _device

    private val _playbackResult = MutableSharedFlow<PlaybackResult>()
    val playbackResult: SharedFlow<PlaybackResult> = _playbackResult

    private val _isPlaying = MutableStateFlow(false)
    val isPlaying: StateFlow<Boolean> = _isPlaying

    private val _playbackSetting = MutableStateFlow<PlaybackSetting?>(PlaybackSetting())
    val playbackSetting: StateFlow<PlaybackSetting?> = _playbackSetting

    fun fetchTrackingOne(deviceId: String, isRefresh: Boolean = false) {
        launch {
            commonUseCase.trackingOne(deviceId)
                .injectLoading()
                .withCommonRetry()
                .catch(DevicePlaybackViewModelFetchTrackingOneHandler(this, deviceId, isRefresh))
                .collect { response -> response.result?.let { _device.emit(it) } }
        }
    }

    fun getPlayback(deviceId: String, timeFrom: String, timeTo: String) {
        _isPlaying.value = false
        launch {
            commonUseCase.playback(deviceId, timeFrom, timeTo)
                .injectLoading()
                .catch(DevicePlaybackViewModelGetPlaybackHandler(this, deviceId, timeFrom, timeTo))
                .collect { response -> response.result?.let { _playbackResult.emit(it) } }
        }
    }

    fun setPlayState(isPlaying: Boolean) {
        _isPlaying.value = isPlaying
    }

    fun togglePlayState() {
        _isPlaying.value = !_isPlaying.value
    }

    fun updatePlaybackSetting(setting: PlaybackSetting) {
        _playbackSetting.value = setting.copy()
    }
}
