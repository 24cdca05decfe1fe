/*
 * Sends a record-list failure to handleAPIException with a block that calls fetchRecordListJimi on
 * the same form.
 */
package vn.pelrevex.feature.camera.ui.exoPlayback

import vn.pelrevex.feature.camera.model.CameraPlaybackFormData

suspend fun ExoPlaybackViewModel.fetchRecordListBabelErrorHandler(
    e: Throwable,
    form: CameraPlaybackFormData
) {
    handleAPIException((e as? Exception)) {
        fetchRecordListJimi(form)
    }
}
