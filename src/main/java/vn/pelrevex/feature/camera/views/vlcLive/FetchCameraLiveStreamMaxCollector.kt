/*
 * Turns each live-stream response into exactly one event for the form's channel. It emits a live
 * result with the channel URL when the response reports success and carries a non-empty URL.
 * Otherwise it emits the "video not online" error on the view model's _errorResult.
 */
package vn.pelrevex.feature.camera.views.vlcLive

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.camera.streamax.CameraLiveStreamMaxResponse
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.model.CameraErrorResult
import vn.pelrevex.feature.camera.model.CameraLiveFormData
import vn.pelrevex.feature.camera.model.CameraLiveResult

internal class FetchCameraLiveStreamMaxCollector(
    private val form: CameraLiveFormData,
    private val model: VlcVideoViewModel
) : FlowCollector<CameraLiveStreamMaxResponse?> {

    override suspend fun emit(value: CameraLiveStreamMaxResponse?) {
        // A null response or any null link in the chain counts as failure.
        val isSuccess = value?.result?.data?.isSuccess ?: false
        // A missing URL becomes empty, so it fails the check below.
        val channelUrl = value?.result?.data?.data?.url ?: ""

        // Both conditions must hold; for example, isSuccess true with an empty URL still goes to
        // the error branch.
        if (channelUrl.isNotEmpty() && isSuccess) {
            model._liveResult.emit(
                CameraLiveResult(
                    channelId = form.channelId,
                    channelUrl = channelUrl
                )
            )
        } else {
            model._errorResult.emit(
                CameraErrorResult(
                    channelId = form.channelId,
                    error = R.string.error_camera_video_not_online
                )
            )
        }
    }
}
