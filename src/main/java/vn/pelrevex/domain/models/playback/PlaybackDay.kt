/*
 * The route segments of one day of a replay.
 */
package vn.pelrevex.domain.models.playback

data class PlaybackDay(
    val date: String? = null,
    val routes: List<DeviceRoute> = emptyList()
)
