/*
 * Gets the playback link of one recorded clip for ExoPlaybackView, by vendor: JIMI and StreamMax
 * through their own playback requests, other cameras through the platform's media server. The URL
 * arrives through playbackUrl; a JIMI playback stream is closed by its session when the next clip
 * is played. Failed requests go through the handlers beside it.
 */
package vn.pelrevex.feature.camera.views.exoPlayback

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.camera.CameraPlaybackLinkParameter
import vn.pelrevex.domain.models.camera.CameraType
import vn.pelrevex.domain.models.camera.MediaLiveResponse
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.handler.BaseCameraHandlerImpl
import vn.pelrevex.feature.camera.model.CameraPlaybackFormData

@HiltViewModel
class ExoPlaybackViewModel @Inject constructor() : CommonViewModel() {

    private val _playbackUrl = MutableSharedFlow<String>()
    val playbackUrl: SharedFlow<String> = _playbackUrl

    /**
     * Server and session of the JIMI playback stream now open, "" when none.
     */
    var jimiServerId: String = ""
        /**
         * Only this model writes them; ExoPlaybackView reads them to close the previous stream
         * before the next clip.
         */
        private set
    var jimiSession: String = ""
        private set

    private val cameraHandler = BaseCameraHandlerImpl()

    /**
     * Number of the newest JIMI request. If clip A takes 1 and clip B takes 2, and A's reply lands
     * after B was asked for, A's stream is closed and its URL dropped, so only B plays.
     */
    private var jimiRequest = 0

    fun fetchPlaybackLinkJimi(param: CameraPlaybackFormData) {
        // Incremented on the calling thread before the launch, so the order of the calls decides
        // which request is the newest, not the order of the replies.
        val request = ++jimiRequest
        launch {
            playback(CameraType.JIMI.name, param)
                .catch { e -> handleFetchPlaybackLinkJimiError(e, param) }
                .collect { response ->
                    val url = response.result?.url.orEmpty()
                    // The reply's session is preferred; the session is read out of the URL only
                    // when the reply has none.
                    val session = response.result?.session
                        ?: cameraHandler.getSessionFromPlaybackUrl(url, CameraType.JIMI)
                    if (request != jimiRequest) {
                        // The stale stream is closed by the server of its own request, without
                        // touching jimiServerId or jimiSession.
                        closePlaybackLiveJimi(param.serverId, session)
                        return@collect
                    }
                    // Stored before the emit, so the next setupVideo already finds this session to
                    // close. They are stored even when the URL is empty and a toast is shown
                    // instead.
                    jimiServerId = param.serverId
                    jimiSession = session
                    emitUrl(url)
                }
        }
    }

    /**
     * StreamMax streams are not tracked: no request number, no session, and nothing closes them
     * when the next clip plays.
     */
    fun fetchPlaybackLinkStreamMax(param: CameraPlaybackLinkParameter) {
        launch {
            cameraUseCase.startPlayback(
                CameraType.STREAMAX.name, param.serverId, param.terminalId, param.channelId,
                param.startTime, param.endTime, null
            )
                .injectLoading()
                .withCommonRetry()
                .catch { e -> handleFetchPlaybackLinkStreamMaxError(e, param) }
                .collect { response -> emitUrl(response.result?.url.orEmpty()) }
        }
    }

    fun fetchMediaPlaybackLink(param: CameraPlaybackFormData) {
        launch {
            // Non-JIMI cameras pass their type name, "" for a null type; the reply's session is
            // not kept.
            playback(param.cameraType?.name.orEmpty(), param)
                .catch { e -> handleFetchMediaPlaybackLinkError(e, param) }
                .collect { response -> emitUrl(response.result?.url.orEmpty()) }
        }
    }

    fun closePlaybackLiveJimi(serverId: String, session: String) {
        // An empty session means no open stream, so no request is sent; this is what happens on
        // the first clip.
        if (session.isEmpty()) return
        // The field is cleared only when the stream being closed is the current one; closing a
        // stale stream leaves the current session in place. jimiServerId is never cleared here.
        if (session == jimiSession) {
            jimiSession = ""
        }
        // The field was cleared before the request and is not restored if it fails; the handler
        // gets the server and session instead.
        launch {
            cameraUseCase.closeLive(CameraType.JIMI.name, serverId, session)
                .catch { e -> handleClosePlaybackLiveJimiError(e, serverId, session) }
                .collect { }
        }
    }

    /**
     * The chain shared by the JIMI and media requests: loading shown through injectLoading, then
     * the common retry. StreamMax builds the same chain inline with a null file id.
     */
    private fun playback(cameraType: String, param: CameraPlaybackFormData) =
        cameraUseCase.startPlayback(
            cameraType, param.serverId, param.terminalId, param.channelId,
            param.startTime, param.endTime, param.fileId
        )
            .injectLoading()
            .withCommonRetry()

    private suspend fun emitUrl(url: String) {
        // A missing or empty URL becomes the "no recording" toast instead of a play.
        if (url.isNotEmpty()) {
            _playbackUrl.emit(url)
        } else {
            _toastMessageId.emit(R.string.error_camera_no_record)
        }
    }
}
