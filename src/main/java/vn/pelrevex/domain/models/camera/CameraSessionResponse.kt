/*
 * Reply carrying the session a CMSV video server gives the app; the vendor's player sends it with
 * each stream it opens.
 */
package vn.pelrevex.domain.models.camera

import vn.pelrevex.domain.models.BaseAPIResponse

data class CameraSessionResponse(
    val result: CameraSession? = null
) : BaseAPIResponse()

data class CameraSession(
    val session: String? = null
)
