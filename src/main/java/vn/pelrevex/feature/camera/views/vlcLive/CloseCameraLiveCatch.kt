package vn.pelrevex.feature.camera.views.vlcLive

import vn.pelrevex.feature.camera.model.CameraLiveFormData

suspend fun VlcLiveGroupViewModel.closeCameraLiveCatch(e: Throwable, form: CameraLiveFormData) {
    // Non-Exception throwables arrive as null; the retry lambda closes the same form's session again.
    handleAPIException(e as? Exception) {
        closeCameraLive(form)
    }
}
