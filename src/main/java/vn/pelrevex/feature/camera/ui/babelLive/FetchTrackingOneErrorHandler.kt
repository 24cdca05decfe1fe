/*
 * Hides loading, then routes a failed tracking fetch to the view model's API error handling, which
 * can retry with the same device and refresh flag.
 */
package vn.pelrevex.feature.camera.ui.babelLive

internal class FetchTrackingOneErrorHandler(
    private val model: BabelLiveViewModel,
    private val deviceId: String,
    private val isRefresh: Boolean
) {
    suspend operator fun invoke(e: Throwable) {
        model.hideLoading()
        model.handleAPIException(e as? Exception) {
            model.fetchTrackingOne(deviceId, isRefresh)
        }
    }
}
