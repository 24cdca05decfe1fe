/*
 * A live or playback request that failed for one channel, with the text (string resource) the
 * channel's tile shows instead of the video.
 */
package vn.pelrevex.feature.camera.model

import androidx.annotation.StringRes

data class CameraErrorResult(
    val channelId: String,
    @StringRes val error: Int
)
