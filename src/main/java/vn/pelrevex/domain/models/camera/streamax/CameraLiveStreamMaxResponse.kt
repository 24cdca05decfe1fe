/*
 * Reply of a live stream started on a StreamMax camera, in the vendor's nested form: result.data
 * says whether the stream started and result.data.data carries its URL (the last path part, less
 * ".flv", is the session).
 */
package vn.pelrevex.domain.models.camera.streamax

import vn.pelrevex.domain.models.BaseAPIResponse

data class CameraLiveStreamMaxResponse(
    val result: CameraLiveStreamMaxResult? = null
) : BaseAPIResponse()

data class CameraLiveStreamMaxResult(
    val data: CameraLiveStreamMaxData? = null
)

data class CameraLiveStreamMaxData(
    val isSuccess: Boolean? = null,
    val data: CameraLiveStreamMaxUrl? = null
)

data class CameraLiveStreamMaxUrl(
    val url: String? = null
)
