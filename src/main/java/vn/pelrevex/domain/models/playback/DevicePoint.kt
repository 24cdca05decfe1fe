/*
 * One reported position of a replayed route.
 */
package vn.pelrevex.domain.models.playback

data class DevicePoint(
    val lat: Double? = null,
    val lng: Double? = null,
    val speed: Double? = null,
    val timestampUTC: Long? = null
)
