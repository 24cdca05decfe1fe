/*
 * A device's recent track (its tail) as the server sends it: the positions it passed, oldest first,
 * as "lat,lng" pairs joined by ";" (pts), and the time of the newest one (apt). It also reads as
 * the list of those positions; a pair without two numbers is left out.
 */
package vn.pelrevex.domain.models

import vn.pelrevex.domain.models.fence.Coordinate

class DeviceTail(
    val pts: String? = null,
    val apt: String? = null
) : AbstractList<Coordinate>() {

    private val points: List<Coordinate> by lazy {
        pts.orEmpty().split(";").mapNotNull { pair ->
            val coords = pair.split(",")
            val lat = coords.getOrNull(0)?.toDoubleOrNull()
            val lng = coords.getOrNull(1)?.toDoubleOrNull()
            if (coords.size == 2 && lat != null && lng != null) Coordinate(lat, lng) else null
        }
    }

    override val size: Int
        get() = points.size

    override fun get(index: Int): Coordinate = points[index]
}
