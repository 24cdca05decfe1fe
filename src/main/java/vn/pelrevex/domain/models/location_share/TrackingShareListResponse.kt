/*
 * Wraps a list of shares from the API; a missing list becomes empty.
 */
package vn.pelrevex.domain.models.location_share

import vn.pelrevex.domain.models.BaseAPIResponse

data class TrackingShareListResponse (
    val result: List<TrackingShareDetail> = emptyList()
) : BaseAPIResponse()
