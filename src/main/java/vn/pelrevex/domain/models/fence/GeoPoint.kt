/*
 * A point of a geofence, in degrees.
 */
package vn.pelrevex.domain.models.fence

data class GeoPoint(
    val lat: Double,
    val lng: Double
)
