/*
 * Reply of the landmark (point of interest) list.
 */
package vn.pelrevex.domain.models.landmark

import vn.pelrevex.domain.models.BaseAPIResponse

data class LandmarkListResponse(
    val result: List<Landmark>? = null
) : BaseAPIResponse() {
    /**
     * The same list as result.
     */
    val data: List<Landmark>?
        get() = result
}
