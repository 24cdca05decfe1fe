/*
 * Gets the playback link of one recorded clip of a CMSV camera for BabelPlaybackView. The URL
 * arrives through playbackUrl; a failed request goes through handleAPIException, which may retry
 * it, and a reply without a URL shows "no recording".
 */
package vn.pelrevex.feature.camera.views.babelPlayback

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.camera.CameraType
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.model.CameraPlaybackFormData

@HiltViewModel
class BabelPlaybackViewModel @Inject constructor() : CommonViewModel() {

    private val _playbackUrl = MutableSharedFlow<String>()
    val playbackUrl: SharedFlow<String> = _playbackUrl

    fun fetchPlaybackLink(form: CameraPlaybackFormData) {
        launch {
            cameraUseCase.startPlayback(
                CameraType.CMSV.name, form.serverId, form.terminalId, form.channelId,
                form.startTime, form.endTime, form.fileId
            )
                .injectLoading()
                .withCommonRetry()
                .catch { e -> handleAPIException(e as? Exception) { fetchPlaybackLink(form) } }
                .collect { response ->
                    val url = response.result?.url.orEmpty()
                    if (url.isNotEmpty()) _playbackUrl.emit(url) else _toastMessageId.emit(R.string.error_camera_no_record)
                }
        }
    }
}
