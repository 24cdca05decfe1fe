/*
 * Clears loading for a failed camera-live fetch, then hands the error to the group view model's
 * API error handling, with the same form refetched as the retry.
 */
package vn.pelrevex.feature.camera.views.exoLive

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.camera.jimi.CameraLiveJimiResponse
import vn.pelrevex.feature.camera.model.CameraLiveFormData

/**
 * Catch block for fetchCameraLive flow emission.
 * Hides loading, then passes the error to handleAPIException with fetchCameraLive as the retry action.
 */
internal class ExoLiveGroupViewModelFetchCameraLiveCatch(
    private val model: ExoLiveGroupViewModel,
    private val form: CameraLiveFormData
) {
    suspend fun invoke(collector: FlowCollector<CameraLiveJimiResponse>, e: Throwable) {
        model.hideLoading()
        model.handleAPIException(e as? Exception) {
            // The retry lambda captures this form, so a retry repeats the same request.
            model.fetchCameraLive(form)
        }
    }
}
