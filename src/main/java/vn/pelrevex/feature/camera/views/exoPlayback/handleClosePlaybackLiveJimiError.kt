/*
 * Sends a failed Jimi live-playback close to handleAPIException, with a block that repeats the
 * close.
 */
package vn.pelrevex.feature.camera.views.exoPlayback

internal suspend fun ExoPlaybackViewModel.handleClosePlaybackLiveJimiError(e: Throwable, serverId: String, session:String) {
    handleAPIException(e as? Exception){
        closePlaybackLiveJimi(serverId, session)
    }
}
