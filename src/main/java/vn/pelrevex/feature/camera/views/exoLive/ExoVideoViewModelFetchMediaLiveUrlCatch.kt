/*
 * Turns a failed media-live URL fetch into a per-channel error result on the video view model's
 * error flow. The HTTP error body is parsed into a base response, which
 * CameraApiErrorCode.validate maps to a known code or null. A known code is emitted as it is, and
 * anything else becomes a generic failure string.
 */
package vn.pelrevex.feature.camera.views.exoLive

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import vn.pelrevex.domain.models.camera.MediaLiveResponse
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.model.CameraApiErrorCode
import vn.pelrevex.feature.camera.model.CameraErrorResult
import vn.pelrevex.feature.camera.model.CameraLiveFormData

/**
 * Catch block for fetchMediaLiveUrl flow emission.
 * Handles HTTP errors by validating error codes and updating error results.
 */
internal class ExoVideoViewModelFetchMediaLiveUrlCatch(
    private val model: ExoVideoViewModel,
    private val form: CameraLiveFormData
) {
    suspend fun invoke(collector: FlowCollector<MediaLiveResponse>, e: Throwable) {
        val res = model.parseBaseAPIResponse(e as? HttpException)
        val code = CameraApiErrorCode.validate(res)

        // The fallback still reports an error for the channel when no code is recognised.
        if (code != null) {
            model._errorResult.emit(
                CameraErrorResult(
                    form.channelId,
                    code
                )
            )
        } else {
            model._errorResult.emit(
                CameraErrorResult(
                    form.channelId,
                    R.string.common_failed
                )
            )
        }
    }
}
