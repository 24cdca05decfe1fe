/*
 * A latitude and longitude pair in degrees.
 */
package vn.pelrevex.domain.models.fence

data class Coordinate(
    val lat: Double,
    val lng: Double
) {
    /**
     * A position of 0, 0 is what a device reports when it could not fix one.
     */
    fun isFailLocation(): Boolean = lat == 0.0 && lng == 0.0
}
