/*
 * Reply of a started live or playback stream: the URL the player opens and the session that
 * closing the stream names.
 */
package vn.pelrevex.domain.models.camera

import vn.pelrevex.domain.models.BaseAPIResponse

data class MediaLiveResponse(
    val result: MediaLive? = null
) : BaseAPIResponse()

data class MediaLive(
    val url: String? = null,
    val session: String? = null
)
