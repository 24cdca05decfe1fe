/*
 * A camera fitted to a device: its id, channel and name.
 */
package vn.pelrevex.domain.models.camera

data class Camera(
    val id: Int? = null,
    val name: String? = null,
    val channelId: Int? = null
)
