/*
 * What a replay map marker carries: the point it stands for, or, for a stop marker, the stop
 * segment.
 */
package vn.pelrevex.domain.models.playback

data class PlaybackPoint(
    val location: DevicePoint? = null,
    val isStop: Boolean = false,
    val stopRoute: DeviceRoute? = null
)
