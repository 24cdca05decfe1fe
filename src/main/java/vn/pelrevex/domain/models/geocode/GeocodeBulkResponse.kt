/*
 * Reply of a bulk address lookup: the requested items with their addresses.
 */
package vn.pelrevex.domain.models.geocode

import vn.pelrevex.domain.models.BaseAPIResponse

data class GeocodeBulkResponse(
    val data: List<GeocodeBulkItem>? = null
) : BaseAPIResponse()
