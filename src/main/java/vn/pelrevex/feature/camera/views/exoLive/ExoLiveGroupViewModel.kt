/*
 * Starts and stops the JIMI live streams of the ExoLive video group. A started channel's URL
 * arrives through liveResult (its session is kept in the form for closing); a channel that
 * can't be had arrives through errorResult.
 */
package vn.pelrevex.feature.camera.views.exoLive

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.camera.CameraType
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.handler.BaseCameraHandlerImpl
import vn.pelrevex.feature.camera.model.CameraErrorResult
import vn.pelrevex.feature.camera.model.CameraLiveFormData
import vn.pelrevex.feature.camera.model.CameraLiveResult

@HiltViewModel
class ExoLiveGroupViewModel @Inject constructor() : CommonViewModel() {

    /**
     * Internal rather than private, so other code of this module can emit into it; views see only
     * the read-only SharedFlow. With no replay, a result emitted while nothing collects is lost.
     */
    internal val _liveResult = MutableSharedFlow<CameraLiveResult>()
    val liveResult: SharedFlow<CameraLiveResult> = _liveResult

    internal val _errorResult = MutableSharedFlow<CameraErrorResult>()
    val errorResult: SharedFlow<CameraErrorResult> = _errorResult

    /**
     * Used only to read the session out of the stream URL, since the JIMI reply's session field is
     * not read here.
     */
    private val cameraHandler = BaseCameraHandlerImpl()

    fun fetchCameraLive(form: CameraLiveFormData) {
        launch {
            // Each call launches its own request, so two calls for one form run side by side, and
            // the reply that lands last decides form.session.
            cameraUseCase.startLiveJimi(form.serverId, form.terminalId, form.channelId, form.streamType)
                .withCommonRetry()
                .catch { e -> ExoLiveGroupViewModelFetchCameraLiveCatch(this@ExoLiveGroupViewModel, form).invoke(this, e) }
                .collect { response ->
                    val url = response.result?.url.orEmpty()
                    if (url.isNotEmpty()) {
                        // Set before the emit, so any collector reacting to the result already
                        // finds the session in the form.
                        form.session = cameraHandler.getSessionFromUrl(url, CameraType.JIMI)
                        _liveResult.emit(CameraLiveResult(form.channelId, url))
                    } else {
                        // A reply with a missing or empty URL is reported as "video not online"
                        // for that channel, and form.session is left as it was.
                        _errorResult.emit(CameraErrorResult(form.channelId, R.string.error_camera_video_not_online))
                    }
                }
        }
    }

    fun closeCameraLive(form: CameraLiveFormData) {
        // The session is taken and cleared at once, so a second close of the same form before this
        // one ends sends "". On failure the catch puts the session back, so a later close can send
        // it again.
        val session = form.session
        form.session = ""
        launch {
            // closeLive is sent even when session is "", since nothing here checks it.
            cameraUseCase.closeLive(CameraType.JIMI.name, form.serverId, session)
                .catch { e -> form.session = session; ExoLiveGroupViewModelCloseCameraLiveCatch(this@ExoLiveGroupViewModel, form).invoke(this, e) }
                .collect { }
        }
    }
}
