/*
 * Hides the loading indicator first, then routes a fetch failure to API error handling with a
 * callback that fetches the same form again.
 */
package vn.pelrevex.feature.camera.views.babelLive

import vn.pelrevex.feature.camera.model.CameraLiveFormData

internal suspend fun handleFetchCameraLiveError(
    model: BabelLiveGroupViewModel,
    form: CameraLiveFormData,
    e: Throwable
) {
    model.hideLoading()
    model.handleAPIException(e as? Exception) { model.fetchCameraLive(form) }
}
