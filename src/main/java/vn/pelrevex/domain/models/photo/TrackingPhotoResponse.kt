/*
 * Reply of the latest photos of the asked devices.
 */
package vn.pelrevex.domain.models.photo

import vn.pelrevex.domain.models.BaseAPIResponse

data class TrackingPhotoResponse(
    val result: List<TrackingPhoto>? = null
) : BaseAPIResponse()
