/*
 * A picture kept for an account (profile photo, ticket comment author): where it is served.
 */
package vn.pelrevex.domain.models.user

data class AvatarDetail(
    val url: String? = null
)
