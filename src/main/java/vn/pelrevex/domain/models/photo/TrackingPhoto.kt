/*
 * A recent photo of a tracked device: which device and camera took it, when, and its image URL.
 */
package vn.pelrevex.domain.models.photo

data class TrackingPhoto(
    val id: Int? = null,
    val deviceId: Int? = null,
    val deviceName: String? = null,
    val cameraId: Int? = null,
    val imageUrl: String? = null,
    val timestampUTC: Long? = null
)
