/*
 * Hands a failed close-camera-live flow to the group view model's API error handling, with a new
 * close of the same form's session as the retry.
 */
package vn.pelrevex.feature.camera.views.exoLive

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.feature.camera.model.CameraLiveFormData

/**
 * Catch block for closeCameraLive flow emission.
 * Passes the error to handleAPIException with closeCameraLive as the retry action.
 */
internal class ExoLiveGroupViewModelCloseCameraLiveCatch(
    private val model: ExoLiveGroupViewModel,
    private val form: CameraLiveFormData
) {
    suspend fun invoke(collector: FlowCollector<BaseAPIResponse>, e: Throwable) {
        // Throwables that are not Exceptions arrive as null through the safe cast.
        model.handleAPIException(e as? Exception) {
            model.closeCameraLive(form)
        }
    }
}
