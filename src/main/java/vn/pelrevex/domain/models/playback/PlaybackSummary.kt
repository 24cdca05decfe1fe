/*
 * Totals of a replay: distance in km, moving and stopped time in seconds, stop count and top
 * speed in km/h.
 */
package vn.pelrevex.domain.models.playback

data class PlaybackSummary(
    val distance: Double? = null,
    val movingTime: Long? = null,
    val stopTime: Long? = null,
    val stopCount: Int? = null,
    val maxSpeed: Double? = null
)
