/*
 * Reply of a live stream started on a JIMI camera: the stream URL (whose second-to-last path part
 * is the session).
 */
package vn.pelrevex.domain.models.camera.jimi

import vn.pelrevex.domain.models.BaseAPIResponse

data class CameraLiveJimiResponse(
    val result: CameraLiveJimi? = null
) : BaseAPIResponse()

data class CameraLiveJimi(
    val url: String? = null
)
