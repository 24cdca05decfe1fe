/*
 * Hides loading, then hands a failed StreamMax link fetch and its refetch block to
 * handleAPIException.
 */
package vn.pelrevex.feature.camera.views.exoPlayback

import vn.pelrevex.domain.models.camera.CameraPlaybackLinkParameter

internal suspend fun ExoPlaybackViewModel.handleFetchPlaybackLinkStreamMaxError(
    e: Throwable,
    param: CameraPlaybackLinkParameter
) {
    hideLoading()
    // A Throwable that is not an Exception reaches handleAPIException as null.
    handleAPIException(e as? Exception) {
        fetchPlaybackLinkStreamMax(param)
    }
}
