/*
 * Distance a device covered, with the server time it was computed at: in kilometres (distance)
 * and in whole metres as text (totalDistance).
 */
package vn.pelrevex.domain.models.playback

data class TodayDistance(
    val distance: Double? = null,
    val datetime: String? = null,
    val totalDistance: String? = null
)
