/*
 * Reply of a device's camera list (GET /api/cameras): its cameras, one per channel.
 */
package vn.pelrevex.domain.models.camera

import vn.pelrevex.domain.models.BaseAPIResponse

data class CameraResultResponse(
    val result: List<Camera>? = null
) : BaseAPIResponse() {
    /**
     * The same list as result (read under both names).
     */
    val data: List<Camera>?
        get() = result

    val cameras: List<Camera>?
        get() = result
}
