/*
 * Passes a failure from the StreamMax live fetch to handleAPIException, along with a block that
 * calls fetchCameraLiveStreamMax for the same form.
 */
package vn.pelrevex.feature.camera.views.vlcLive

import retrofit2.HttpException
import vn.pelrevex.feature.camera.model.CameraLiveFormData

internal suspend fun VlcVideoViewModel.handleFetchCameraLiveStreamMaxError(
    e: Throwable,
    form: CameraLiveFormData
) {
    // Non-HTTP throwables arrive here as null.
    handleAPIException(
        exception = e as? HttpException
    ) {
        fetchCameraLiveStreamMax(form)
    }
}
