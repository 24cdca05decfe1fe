/*
 * A camera fitted to a device: its id, channel and name, the video server it streams through,
 * its vendor and the vendor's connection data, and its state (status 1 online, privacy 1 hidden,
 * shared with other accounts).
 */
package vn.pelrevex.domain.models.camera

data class Camera(
    val id: Int? = null,
    val name: String? = null,
    val channelId: Int? = null,
    val cameraServer: Int? = null,
    val cameraType: CameraType? = null,
    val extensions: CameraExtensions? = null,
    val cameraId: Int? = null,
    val channelName: String? = null,
    val status: Int = 1,
    val privacy: Int = 0,
    val isShared: Boolean = false
) {
    /**
     * CMSV cameras play through the vendor's own player instead of a stream URL.
     */
    val isCMSVCamera: Boolean
        get() = cameraType == CameraType.CMSV
}
