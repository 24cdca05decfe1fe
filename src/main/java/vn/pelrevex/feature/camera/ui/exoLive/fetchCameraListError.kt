/*
 * Passes a failed camera list fetch to the API error handler, with a block that fetches again for
 * the same device.
 */
package vn.pelrevex.feature.camera.ui.exoLive

internal suspend fun fetchCameraListError(
    model: ExoLiveViewModel,
    deviceId: String,
    e: Throwable,
) {
    model.handleAPIException(e as? Exception) {
        model.fetchCameraList(deviceId)
    }
}
