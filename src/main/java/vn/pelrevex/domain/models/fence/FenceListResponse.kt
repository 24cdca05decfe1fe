/*
 * Reply of the geofence list.
 */
package vn.pelrevex.domain.models.fence

import vn.pelrevex.domain.models.BaseAPIResponse

data class FenceListResponse(
    val result: List<Fence>? = null
) : BaseAPIResponse() {
    /**
     * The same list as result.
     */
    val data: List<Fence>?
        get() = result
}
