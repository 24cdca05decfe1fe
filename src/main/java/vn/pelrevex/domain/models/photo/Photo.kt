/*
 * A photo in a device's photo history: the camera that took it, its image URL and its time.
 */
package vn.pelrevex.domain.models.photo

data class Photo(
    val id: Int? = null,
    val deviceId: Int? = null,
    val cameraId: Int? = null,
    val imageUrl: String? = null,
    val updatetimeUTC: Long? = null
)
