/*
 * Reply of the camera list: the device's camera channels; null or empty when it has none.
 */
package vn.pelrevex.domain.models.camera

import vn.pelrevex.domain.models.BaseAPIResponse

data class CameraResultResponse(
    val rows: List<CameraResult>? = null
) : BaseAPIResponse()
