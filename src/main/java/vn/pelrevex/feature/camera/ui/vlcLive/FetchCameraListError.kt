/*
 * Forwards a camera-list fetch failure to handleAPIException with a lambda re-calling
 * fetchCameraList.
 */
package vn.pelrevex.feature.camera.ui.vlcLive

internal suspend fun VlcLiveViewModel.onFetchCameraListError(e: Throwable, deviceId: String) {
    handleAPIException(e as? Exception) {
        fetchCameraList(deviceId)
    }
}
