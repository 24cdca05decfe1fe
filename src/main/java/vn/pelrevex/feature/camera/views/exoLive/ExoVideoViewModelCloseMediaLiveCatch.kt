/*
 * Hands a failed close-media-live flow on the video view model to its API error handling, with the
 * same close repeated as the retry.
 */
package vn.pelrevex.feature.camera.views.exoLive

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.feature.camera.model.CameraLiveFormData

/**
 * Catch block for closeMediaLive flow emission.
 * Passes the error to handleAPIException with closeMediaLive as the retry action.
 */
internal class ExoVideoViewModelCloseMediaLiveCatch(
    private val model: ExoVideoViewModel,
    private val form: CameraLiveFormData
) {
    suspend fun invoke(collector: FlowCollector<BaseAPIResponse>, e: Throwable) {
        // Throwables that are not Exceptions reach the handler as null.
        model.handleAPIException(e as? Exception) {
            model.closeMediaLive(form)
        }
    }
}
