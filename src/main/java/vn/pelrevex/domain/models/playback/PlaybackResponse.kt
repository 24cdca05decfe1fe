/*
 * Reply of a device's route replay over a time range.
 */
package vn.pelrevex.domain.models.playback

import vn.pelrevex.domain.models.BaseAPIResponse

data class PlaybackResponse(
    val result: PlaybackResult? = null
) : BaseAPIResponse()
