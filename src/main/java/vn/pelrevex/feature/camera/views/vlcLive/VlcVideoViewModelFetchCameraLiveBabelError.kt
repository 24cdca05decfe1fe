/*
 * Turns a failure from the Babel live fetch into a single error event for the form's channel. The
 * error is parsed into an API response, and CameraApiErrorCode.validate picks a specific error
 * from it. When validate returns null, the generic common_failed string is emitted instead.
 */
package vn.pelrevex.feature.camera.views.vlcLive

import retrofit2.HttpException
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.model.CameraApiErrorCode
import vn.pelrevex.feature.camera.model.CameraErrorResult
import vn.pelrevex.feature.camera.model.CameraLiveFormData

internal suspend fun VlcVideoViewModel.handleFetchCameraLiveBabelError(
    e: Throwable,
    form: CameraLiveFormData
) {
    // A throwable that is not an HttpException is passed to parseBaseAPIResponse as null.
    val errorResponse = (e as? HttpException).parseBaseAPIResponse()
    val apiCameraErrorCode = CameraApiErrorCode.validate(errorResponse)

    // hiện lỗi tương ứng lên màn hình
    if (apiCameraErrorCode != null) {
        // The specific error found by validate is emitted.
        _errorResult.emit(
            CameraErrorResult(
                channelId = form.channelId,
                error = apiCameraErrorCode
            )
        )
    } else {
        // Fallback when validate finds no known code.
        _errorResult.emit(
            CameraErrorResult(
                channelId = form.channelId,
                error = R.string.common_failed
            )
        )
    }
}
