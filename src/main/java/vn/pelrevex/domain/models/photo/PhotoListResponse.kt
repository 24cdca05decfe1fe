/*
 * Reply carrying the photos the cameras of one device took over a time span.
 */
package vn.pelrevex.domain.models.photo

import vn.pelrevex.domain.models.BaseAPIResponse

data class PhotoListResponse(
    val photos: List<Photo> = emptyList()
) : BaseAPIResponse()
