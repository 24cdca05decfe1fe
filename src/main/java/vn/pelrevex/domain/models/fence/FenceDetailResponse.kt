/*
 * Reply carrying one geofence, after it is read, created or changed.
 */
package vn.pelrevex.domain.models.fence

import vn.pelrevex.domain.models.BaseAPIResponse

data class FenceDetailResponse(
    val result: Fence? = null
) : BaseAPIResponse()
