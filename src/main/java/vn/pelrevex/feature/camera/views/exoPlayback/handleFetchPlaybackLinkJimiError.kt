/*
 * Hides loading, then passes a failed Jimi link fetch and a refetch block to handleAPIException.
 */
package vn.pelrevex.feature.camera.views.exoPlayback

import vn.pelrevex.feature.camera.model.CameraPlaybackFormData

internal suspend fun ExoPlaybackViewModel.handleFetchPlaybackLinkJimiError(e: Throwable, param: CameraPlaybackFormData) {
    hideLoading()
    handleAPIException(e as? Exception){
        fetchPlaybackLinkJimi(param)
    }
}
