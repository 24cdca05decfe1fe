/*
 * A replayed route: the device, its segments grouped by day, and the totals.
 */
package vn.pelrevex.domain.models.playback

data class PlaybackResult(
    val device: PlaybackDevice? = null,
    val routes: List<PlaybackDay>? = null,
    val summary: PlaybackSummary? = null
)
