/*
 * Reply of the distance a device covered over a time range.
 */
package vn.pelrevex.domain.models.playback

import vn.pelrevex.domain.models.BaseAPIResponse

data class PlaybackDistanceResponse(
    val result: TodayDistance? = null
) : BaseAPIResponse()
