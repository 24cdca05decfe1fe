/*
 * Clears the loading indicator after a failed live-camera fetch, then hands the error to shared
 * API handling with a retry that fetches the same form again.
 */
package vn.pelrevex.feature.camera.views.vlcLive

import vn.pelrevex.feature.camera.model.CameraLiveFormData

suspend fun VlcLiveGroupViewModel.fetchCameraLiveCatch(e: Throwable, form: CameraLiveFormData) {
    hideLoading()
    handleAPIException(e as? Exception) {
        fetchCameraLive(form)
    }
}
