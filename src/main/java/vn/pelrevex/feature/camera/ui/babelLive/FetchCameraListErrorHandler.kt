/*
 * Routes a failed camera-list fetch to the view model's API error handling, which can retry for
 * the same device.
 */
package vn.pelrevex.feature.camera.ui.babelLive

internal class FetchCameraListErrorHandler(
    private val model: BabelLiveViewModel,
    private val deviceId: String,
) {
    suspend operator fun invoke(e: Throwable) {
        model.handleAPIException(e as? Exception) {
            model.fetchCameraList(deviceId)
        }
    }
}
