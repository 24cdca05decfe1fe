/*
 * Passes a Jimi close failure to handleAPIException, along with a block that calls
 * jimiCloseCameraLive for the same form.
 */
package vn.pelrevex.feature.camera.views.vlcLive

import vn.pelrevex.feature.camera.model.CameraLiveFormData

internal suspend fun VlcVideoViewModel.handleJimiCloseCameraLiveError(
    e: Throwable,
    form: CameraLiveFormData
) {
    // A throwable that is not an Exception, such as an Error, arrives as null.
    handleAPIException(
        exception = e as? Exception
    ) {
        jimiCloseCameraLive(form)
    }
}
