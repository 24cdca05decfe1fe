/*
 * Starts and stops the live streams that the platform's media server relays (StreamMax and the
 * cameras of other vendors) for the ExoLive video group. A started channel's URL arrives through
 * liveResult; a failure is turned into a per-channel error by the catch block beside it.
 */
package vn.pelrevex.feature.camera.views.exoLive

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.model.CameraErrorResult
import vn.pelrevex.feature.camera.model.CameraLiveFormData
import vn.pelrevex.feature.camera.model.CameraLiveResult

@HiltViewModel
class ExoVideoViewModel @Inject constructor() : CommonViewModel() {

    internal val _liveResult = MutableSharedFlow<CameraLiveResult>()
    val liveResult: SharedFlow<CameraLiveResult> = _liveResult

    internal val _errorResult = MutableSharedFlow<CameraErrorResult>()
    val errorResult: SharedFlow<CameraErrorResult> = _errorResult

    fun fetchMediaLiveUrl(form: CameraLiveFormData) {
        launch {
            cameraUseCase.startMediaLive(
                form.cameraType?.name.orEmpty(), form.serverId, form.terminalId, form.channelId, form.streamType
            )
                .withCommonRetry()
                .catch { e -> ExoVideoViewModelFetchMediaLiveUrlCatch(this@ExoVideoViewModel, form).invoke(this, e) }
                .collect { response ->
                    val url = response.result?.url.orEmpty()
                    if (url.isNotEmpty()) {
                        form.session = response.result?.session.orEmpty()
                        _liveResult.emit(CameraLiveResult(form.channelId, url))
                    } else {
                        _errorResult.emit(CameraErrorResult(form.channelId, R.string.error_camera_video_not_online))
                    }
                }
        }
    }

    fun closeMediaLive(form: CameraLiveFormData) {
        val session = form.session
        form.session = ""
        launch {
            cameraUseCase.closeLive(form.cameraType?.name.orEmpty(), form.serverId, session)
                .catch { e -> ExoVideoViewModelCloseMediaLiveCatch(this@ExoVideoViewModel, form).invoke(this, e) }
                .collect { }
        }
    }
}
