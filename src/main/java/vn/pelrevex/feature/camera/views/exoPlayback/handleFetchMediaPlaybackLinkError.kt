/*
 * Hides loading, then hands a failed media link fetch and a refetch block with the same parameters
 * to handleAPIException.
 */
package vn.pelrevex.feature.camera.views.exoPlayback

import vn.pelrevex.feature.camera.model.CameraPlaybackFormData

internal suspend fun ExoPlaybackViewModel.handleFetchMediaPlaybackLinkError(e: Throwable, param: CameraPlaybackFormData) {
    hideLoading()
    handleAPIException(e as? Exception){
        fetchMediaPlaybackLink(param)
    }
}
