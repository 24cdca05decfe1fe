/*
 * Routes a failure from closing a live stream to the view model's API error handling, with a
 * callback that closes the same form's session again.
 */
package vn.pelrevex.feature.camera.views.babelLive

import vn.pelrevex.feature.camera.model.CameraLiveFormData

internal suspend fun handleCloseCameraLiveError(
    model: BabelLiveGroupViewModel,
    form: CameraLiveFormData,
    e: Throwable
) {
    model.handleAPIException(e as? Exception) { model.closeCameraLive(form) }
}
