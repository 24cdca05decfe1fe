/*
 * Hides the loading indicator, then passes the failed tracking fetch to the API error handler,
 * with a block that repeats it with the same arguments.
 */
package vn.pelrevex.feature.camera.ui.exoLive

internal suspend fun fetchTrackingOneError(
    model: ExoLiveViewModel,
    deviceId: String,
    isRefresh: Boolean,
    e: Throwable,
) {
    model.hideLoading()
    model.handleAPIException(e as? Exception) {
        model.fetchTrackingOne(deviceId, isRefresh)
    }
}
