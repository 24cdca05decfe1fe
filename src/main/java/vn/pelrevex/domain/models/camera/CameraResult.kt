/*
 * One camera channel of a device as the camera list returns it: the record id, the camera's id and
 * channel name, and its state as text or number codes (status 1 online, privacy 1 hidden,
 * isShared 1 shared with other accounts).
 */
package vn.pelrevex.domain.models.camera

data class CameraResult(
    val id: Int? = null,
    val cameraId: Int? = null,
    val channelName: String? = null,
    val status: String? = null,
    val privacy: String? = null,
    val isShared: Int? = null
)
