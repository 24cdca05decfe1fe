/*
 * A landmark (point of interest) shown on the map, with its icon type.
 */
package vn.pelrevex.domain.models.landmark

data class Landmark(
    val id: Int = 0,
    var name: String? = null,
    var description: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var poiType: Int? = null,
    var typeName: String? = null,
    var poiTypeName: String? = null
)
