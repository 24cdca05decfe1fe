/*
 * Sends a failed download-task request to the view model's shared API-error handling, with a block
 * that repeats the request.
 */
package vn.pelrevex.feature.camera.ui.exoPlayback

import vn.pelrevex.feature.camera.model.RecordFileCommon

suspend fun ExoPlaybackViewModel.createDownloadTaskErrorHandler(e: Throwable, deviceId: String, file: RecordFileCommon) {
    // The safe cast passes null, instead of throwing, when the Throwable is not an Exception.
    handleAPIException((e as? Exception)) {
        createDownloadTask(deviceId, file)
    }

}
