/*
 * Hides loading, then forwards the tracking fetch failure to handleAPIException with a lambda
 * re-calling fetchTrackingOne.
 */
package vn.pelrevex.feature.camera.ui.vlcLive

internal suspend fun VlcLiveViewModel.onFetchTrackingOneError(e: Throwable, deviceId: String, isRefresh : Boolean) {
    hideLoading()
    handleAPIException(e as? Exception) {
        fetchTrackingOne(deviceId, isRefresh)
    }
}
