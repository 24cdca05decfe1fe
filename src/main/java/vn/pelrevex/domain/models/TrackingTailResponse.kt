/*
 * Reply of a device's recent track (its tail): the positions it passed, oldest first.
 */
package vn.pelrevex.domain.models

import vn.pelrevex.domain.models.fence.Coordinate

data class TrackingTailResponse(
    val result: List<Coordinate>? = null
) : BaseAPIResponse() {
    /**
     * The tail positions read as map markers; the same list as result.
     */
    val markers: List<Coordinate>?
        get() = result
}
