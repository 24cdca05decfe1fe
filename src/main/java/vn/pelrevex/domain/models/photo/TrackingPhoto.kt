/*
 * Latest photos taken by one device's cameras.
 */
package vn.pelrevex.domain.models.photo

data class TrackingPhoto(
    val deviceId: Int? = null,
    val photos: List<Photo>? = null
)
