/*
 * A replayed route: the points the device reported over the asked range.
 */
package vn.pelrevex.domain.models.playback

data class PlaybackResult(
    val points: List<DevicePoint>? = null
)
