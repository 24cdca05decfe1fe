/*
 * A geofence: a circle (one point and a radius in metres) or a polygon (its points, also kept
 * encoded), with its bounding box and whether it is active.
 */
package vn.pelrevex.domain.models.fence

data class Fence(
    val id: Int = 0,
    var userId: String? = null,
    var name: String? = null,
    var type: String? = null,
    var active: Int? = null,
    var radius: Double? = null,
    var points: List<GeoPoint>? = null,
    var encodedPoint: String? = null,
    var neLat: Double? = null,
    var neLng: Double? = null,
    var swLat: Double? = null,
    var swLng: Double? = null
)
