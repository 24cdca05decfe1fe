/*
 * A latitude and longitude pair in degrees.
 */
package vn.pelrevex.domain.models.fence

data class Coordinate(
    val lat: Double,
    val lng: Double
)
