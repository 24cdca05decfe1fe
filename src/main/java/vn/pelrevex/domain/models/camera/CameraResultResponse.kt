/*
 * Reply carrying one page of the cameras (channels) fitted to a device, as cameras (data) and as
 * channel records (rows).
 */
package vn.pelrevex.domain.models.camera

import vn.pelrevex.domain.models.BaseAPIResponse

data class CameraResultResponse(
    val data: List<Camera>? = null,
    val rows: List<CameraResult>? = null
) : BaseAPIResponse()
