package vn.pelrevex.feature.camera.views.vlcLive

import vn.pelrevex.feature.camera.model.CameraLiveFormData

suspend fun VlcLiveGroupViewModel.closeCameraLiveCatch(e: Throwable, form: CameraLiveFormData) {
    // Non-Exception throwables arrive as null; the retry lambda re-fetches using the same form.
    handleAPIException(e as? Exception) {
        fetchCameraLive(form)
    }
}
