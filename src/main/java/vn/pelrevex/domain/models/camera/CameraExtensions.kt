/*
 * Vendor connection data of a camera: the terminal id and channel on the video server, and the
 * server's host and port.
 */
package vn.pelrevex.domain.models.camera

data class CameraExtensions(
    val devId: String? = null,
    val channel: Int? = null,
    val host: String? = null,
    val port: Int? = null
)
