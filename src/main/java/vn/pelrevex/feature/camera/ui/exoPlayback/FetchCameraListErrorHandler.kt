/*
 * Sends a camera-list failure to handleAPIException with a block that fetches that device's list
 * again.
 */
package vn.pelrevex.feature.camera.ui.exoPlayback

suspend fun ExoPlaybackViewModel.fetchCameraListErrorHandler(e: Throwable, deviceId: String) {
    handleAPIException((e as? Exception)) {
        fetchCameraList(deviceId)
    }
}
