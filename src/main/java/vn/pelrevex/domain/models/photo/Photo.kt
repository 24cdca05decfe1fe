/*
 * A photo taken by a device camera.
 */
package vn.pelrevex.domain.models.photo

data class Photo(
    val id: Int? = null,
    val url: String? = null,
    val createdAt: Long? = null
)
