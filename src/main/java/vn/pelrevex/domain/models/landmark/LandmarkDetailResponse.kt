/*
 * Reply carrying one landmark, after it is read, created or changed.
 */
package vn.pelrevex.domain.models.landmark

import vn.pelrevex.domain.models.BaseAPIResponse

data class LandmarkDetailResponse(
    val result: Landmark? = null
) : BaseAPIResponse()
