/*
 * Wraps a single share from the API; result has no default.
 */
package vn.pelrevex.domain.models.location_share

import vn.pelrevex.domain.models.BaseAPIResponse

data class TrackingShareResponse(
    val result: TrackingShareDetail
) : BaseAPIResponse()
