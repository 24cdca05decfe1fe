/*
 * Opens and closes, for the CMSV video group, the live channels on the platform: a channel the
 * platform let open arrives through liveResult (its session kept in the form for closing), and
 * the group's vendor player then starts it; a channel that can't be had arrives through
 * errorResult.
 */
package vn.pelrevex.feature.camera.views.babelLive

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.camera.CameraType
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.model.CameraErrorResult
import vn.pelrevex.feature.camera.model.CameraLiveFormData
import vn.pelrevex.feature.camera.model.CameraLiveResult

@HiltViewModel
class BabelLiveGroupViewModel @Inject constructor() : CommonViewModel() {

    internal val _liveResult = MutableSharedFlow<CameraLiveResult>()
    val liveResult: SharedFlow<CameraLiveResult> = _liveResult

    internal val _errorResult = MutableSharedFlow<CameraErrorResult>()
    val errorResult: SharedFlow<CameraErrorResult> = _errorResult

    fun fetchCameraLive(form: CameraLiveFormData) {
        launch {
            cameraUseCase.startMediaLive(
                CameraType.CMSV.name, form.serverId, form.terminalId, form.channelId, form.streamType
            )
                .withCommonRetry()
                .catch { e -> handleFetchCameraLiveError(this@BabelLiveGroupViewModel, form, e) }
                .collect { response ->
                    val live = response.result
                    if (live != null) {
                        form.session = live.session.orEmpty()
                        _liveResult.emit(CameraLiveResult(form.channelId, live.url.orEmpty()))
                    } else {
                        _errorResult.emit(CameraErrorResult(form.channelId, R.string.error_camera_video_not_online))
                    }
                }
        }
    }

    fun closeCameraLive(form: CameraLiveFormData) {
        val session = form.session
        form.session = ""
        launch {
            cameraUseCase.closeLive(CameraType.CMSV.name, form.serverId, session)
                .catch { e -> form.session = session; handleCloseCameraLiveError(this@BabelLiveGroupViewModel, form, e) }
                .collect { }
        }
    }
}
