/*
 * An account's or a driver's current avatar: the address of its picture on the server.
 */
package vn.pelrevex.domain.models.user

data class AvatarDetail(
    val url: String? = null
)
