/*
 * Reply of a device's recent track (its tail): the positions it passed, oldest first, with the
 * time of the newest (see DeviceTail).
 */
package vn.pelrevex.domain.models

import vn.pelrevex.domain.models.fence.Coordinate

data class TrackingTailResponse(
    val result: DeviceTail? = null
) : BaseAPIResponse() {
    /**
     * The tail positions read as map markers; the same list as result.
     */
    val markers: List<Coordinate>?
        get() = result
}
