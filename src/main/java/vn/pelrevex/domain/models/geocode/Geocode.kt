/*
 * One address found for a position.
 */
package vn.pelrevex.domain.models.geocode

data class Geocode(
    val address: String? = null,
    val lat: Double? = null,
    val lng: Double? = null
)
