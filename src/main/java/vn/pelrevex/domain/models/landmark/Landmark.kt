/*
 * A landmark (point of interest) shown on the map.
 */
package vn.pelrevex.domain.models.landmark

data class Landmark(
    val id: Int = 0,
    val name: String? = null,
    val description: String? = null,
    val lat: Double? = null,
    val lng: Double? = null
)
