/*
 * Starts and stops, for the VlcLive video group, the live streams that the platform's media
 * server relays for cameras of no known vendor. A started channel's URL arrives through
 * liveResult, a channel that can't be had through errorResult.
 */
package vn.pelrevex.feature.camera.views.vlcLive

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
class VlcLiveGroupViewModel @Inject constructor() : CommonViewModel() {

    /**
     * Internal so other code of this module can emit into it; views see only the read-only
     * SharedFlow, which has no replay, so a result emitted while nothing collects is lost.
     */
    internal val _liveResult = MutableSharedFlow<CameraLiveResult>()
    val liveResult: SharedFlow<CameraLiveResult> = _liveResult

    internal val _errorResult = MutableSharedFlow<CameraErrorResult>()
    val errorResult: SharedFlow<CameraErrorResult> = _errorResult

    fun fetchCameraLive(form: CameraLiveFormData) {
        launch {
            // Called by VlcLiveGroupView only for forms whose cameraType is null, so from there
            // the type name sent is always "".
            cameraUseCase.startMediaLive(
                form.cameraType?.name.orEmpty(), form.serverId, form.terminalId, form.channelId, form.streamType
            )
                .withCommonRetry()
                .catch { e -> fetchCameraLiveCatch(e, form) }
                .collect { response ->
                    val url = response.result?.url.orEmpty()
                    // A missing or empty URL is reported as "video not online" for the channel,
                    // and form.session is left as it was.
                    if (url.isNotEmpty()) {
                        // The session comes from the reply, "" when it has none; it is set before
                        // the emit, so a collector reacting to the result finds it in the form.
                        form.session = response.result?.session.orEmpty()
                        _liveResult.emit(CameraLiveResult(form.channelId, url))
                    } else {
                        _errorResult.emit(CameraErrorResult(form.channelId, R.string.error_camera_video_not_online))
                    }
                }
        }
    }

    fun closeCameraLive(form: CameraLiveFormData) {
        // The session is taken and cleared at once, so a second close before this one ends sends
        // "". On failure the catch restores it, so a later close can send it again.
        val session = form.session
        form.session = ""
        launch {
            // closeLive is sent even when session is "", since nothing here checks it.
            cameraUseCase.closeLive(form.cameraType?.name.orEmpty(), form.serverId, session)
                .catch { e -> form.session = session; closeCameraLiveCatch(e, form) }
                .collect { }
        }
    }
}
