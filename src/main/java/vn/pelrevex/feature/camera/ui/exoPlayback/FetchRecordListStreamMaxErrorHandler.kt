/*
 * Sends a StreamMax record-list failure to handleAPIException with a block that repeats the fetch
 * for the same form.
 */
package vn.pelrevex.feature.camera.ui.exoPlayback

import vn.pelrevex.feature.camera.model.CameraPlaybackFormData

suspend fun ExoPlaybackViewModel.fetchRecordListStreamMaxErrorHandler(
    e: Throwable,
    form: CameraPlaybackFormData
) {
    handleAPIException((e as? Exception)) {
        fetchRecordListStreamMax(form)
    }
}
