/*
 * Distance a device covered, with the server time it was computed at.
 */
package vn.pelrevex.domain.models.playback

data class TodayDistance(
    val distance: Double? = null,
    val datetime: String? = null
)
