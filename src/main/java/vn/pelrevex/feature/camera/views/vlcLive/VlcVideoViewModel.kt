/*
 * Starts and stops the live streams of the VlcLive video group by vendor: JIMI and StreamMax
 * through their own live requests, CMSV and any other camera through the platform's media server.
 * A started channel's URL arrives through liveResult; a failure becomes a per-channel error
 * (errorResult) in the handlers beside it.
 */
package vn.pelrevex.feature.camera.views.vlcLive

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import retrofit2.HttpException
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.camera.CameraType
import vn.pelrevex.domain.models.camera.MediaLiveResponse
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.handler.BaseCameraHandlerImpl
import vn.pelrevex.feature.camera.model.CameraErrorResult
import vn.pelrevex.feature.camera.model.CameraLiveFormData
import vn.pelrevex.feature.camera.model.CameraLiveResult

/**
 * Hilt creates it with no constructor arguments, and the vendor session handler below is built in
 * place, not injected.
 */
@HiltViewModel
class VlcVideoViewModel @Inject constructor() : CommonViewModel() {

    /**
     * It has no replay and no buffer, so emit suspends until every current subscriber takes the
     * value, and a result emitted while nobody collects is lost. It is internal, so code in the
     * same module can emit into it.
     */
    internal val _liveResult = MutableSharedFlow<CameraLiveResult>()
    val liveResult: SharedFlow<CameraLiveResult> = _liveResult

    /**
     * It follows the same delivery rules as _liveResult, and each item pairs the channel id with a
     * string resource for the message.
     */
    internal val _errorResult = MutableSharedFlow<CameraErrorResult>()
    val errorResult: SharedFlow<CameraErrorResult> = _errorResult

    /**
     * It turns a JIMI or StreamMax stream URL into the session id that the close requests send
     * later.
     */
    private val cameraHandler = BaseCameraHandlerImpl()

    /**
     * Reads the reply envelope of a failed request (the receiver form of parseBaseAPIResponse).
     */
    internal fun HttpException?.parseBaseAPIResponse(): BaseAPIResponse? =
        this@VlcVideoViewModel.parseBaseAPIResponse(this)

    /**
     * A form without a cameraType goes to fetchMediaLive, which then sends an empty type name to
     * the media server.
     */
    fun fetchCameraLive(form: CameraLiveFormData) {
        when (form.cameraType) {
            CameraType.JIMI -> fetchCameraLiveJimi(form)
            CameraType.STREAMAX -> fetchCameraLiveStreamMax(form)
            CameraType.CMSV -> fetchCameraLiveBabel(form)
            null -> fetchMediaLive(form)
        }
    }

    /**
     * A missing result or url becomes an empty string, which emitLive reports as a not-online
     * error. Failures still left after withCommonRetry go to the JIMI error handler together with
     * the form.
     */
    fun fetchCameraLiveJimi(form: CameraLiveFormData) {
        launch {
            cameraUseCase.startLiveJimi(form.serverId, form.terminalId, form.channelId, form.streamType)
                .withCommonRetry()
                .catch { e -> handleFetchCameraLiveJimiError(e, form) }
                .collect { response ->
                    val url = response.result?.url.orEmpty()
                    // The session is stored before emitting, so a close called after the URL has
                    // been delivered already finds it.
                    form.session = cameraHandler.getSessionFromUrl(url, CameraType.JIMI)
                    emitLive(form, url)
                }
        }
    }

    /**
     * The URL sits two data levels deep in the StreamMax reply, and the form goes to
     * FetchCameraLiveStreamMaxCollector together with this coroutine scope.
     */
    fun fetchCameraLiveStreamMax(form: CameraLiveFormData) {
        launch {
            cameraUseCase.startLiveStreamMax(form.serverId, form.terminalId, form.channelId, form.streamType)
                .withCommonRetry()
                .onEach { response ->
                    val url = response.result?.data?.data?.url.orEmpty()
                    // This runs in onEach above catch, so an exception from getSessionFromUrl also
                    // reaches the StreamMax error handler, while one thrown inside the collector
                    // does not.
                    form.session = cameraHandler.getSessionFromUrl(url, CameraType.STREAMAX)
                }
                .catch { e -> handleFetchCameraLiveStreamMaxError(e, form) }
                .collect(FetchCameraLiveStreamMaxCollector(form, this))
        }
    }

    /**
     * CMSV channels are relayed by the platform's media server, as the vendor's own player is not
     * used in this group.
     */
    fun fetchCameraLiveBabel(form: CameraLiveFormData) {
        launch {
            // It passes the fixed name CMSV, whereas fetchMediaLive passes the form's own type
            // name.
            mediaLive(CameraType.CMSV.name, form)
                .catch { e -> handleFetchCameraLiveBabelError(e, form) }
                .collect { response -> emitMediaLive(form, response) }
        }
    }

    fun fetchMediaLive(form: CameraLiveFormData) {
        launch {
            mediaLive(form.cameraType?.name.orEmpty(), form)
                .catch { e -> handleFetchMediaLiveError(e, form) }
                .collect { response -> emitMediaLive(form, response) }
        }
    }

    /**
     * The session is read and cleared before the request, so a second close made in the meantime
     * sends an empty session. On failure the session is put back, so a later close can send it
     * again.
     */
    fun jimiCloseCameraLive(form: CameraLiveFormData) {
        val session = form.session
        form.session = ""
        launch {
            // The empty collect body only drives the request, and the reply is ignored.
            cameraUseCase.closeLive(CameraType.JIMI.name, form.serverId, session)
                .catch { e -> form.session = session; handleJimiCloseCameraLiveError(e, form) }
                .collect { }
        }
    }

    /**
     * It handles the session the same way as jimiCloseCameraLive (clear first, restore on
     * failure), but with the StreamMax name and error handler.
     */
    fun streamMaxCloseCameraLive(form: CameraLiveFormData) {
        val session = form.session
        form.session = ""
        launch {
            cameraUseCase.closeLive(CameraType.STREAMAX.name, form.serverId, session)
                .catch { e -> form.session = session; handleStreamMaxCloseCameraLiveError(e, form) }
                .collect { }
        }
    }

    /**
     * Closes a channel the way it was started.
     */
    fun closeCameraLive(form: CameraLiveFormData) {
        when (form.cameraType) {
            CameraType.JIMI -> jimiCloseCameraLive(form)
            CameraType.STREAMAX -> streamMaxCloseCameraLive(form)
            else -> {
                // This branch covers CMSV, every other type and a null type (sent as an empty
                // name). Unlike the vendor paths, the cleared session is not restored when the
                // request fails.
                val session = form.session
                form.session = ""
                launch {
                    // A Throwable that is not an Exception reaches handleAPIException as null.
                    cameraUseCase.closeLive(form.cameraType?.name.orEmpty(), form.serverId, session)
                        .catch { e -> handleAPIException(e as? Exception) }
                        .collect { }
                }
            }
        }
    }

    private fun mediaLive(cameraType: String, form: CameraLiveFormData) =
        cameraUseCase.startMediaLive(cameraType, form.serverId, form.terminalId, form.channelId, form.streamType)
            .withCommonRetry()

    /**
     * The media server returns the session directly, so nothing is derived from the URL as in the
     * vendor paths.
     */
    private suspend fun emitMediaLive(form: CameraLiveFormData, response: MediaLiveResponse) {
        form.session = response.result?.session.orEmpty()
        emitLive(form, response.result?.url.orEmpty())
    }

    /**
     * A non-empty URL becomes a live result for the channel, and an empty one, including a missing
     * result, becomes the not-online error.
     */
    private suspend fun emitLive(form: CameraLiveFormData, url: String) {
        if (url.isNotEmpty()) {
            _liveResult.emit(CameraLiveResult(form.channelId, url))
        } else {
            _errorResult.emit(CameraErrorResult(form.channelId, R.string.error_camera_video_not_online))
        }
    }
}
