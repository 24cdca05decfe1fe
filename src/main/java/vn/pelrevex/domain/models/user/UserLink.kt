/*
 * An address (e-mail) linked to an account; an empty link (no id) means none is linked yet.
 */
package vn.pelrevex.domain.models.user

data class UserLink(
    val id: Int? = null,
    val userId: Int? = null,
    var key: String? = null,
    val type: Int? = null,
    val status: Int? = null,
    val createdAt: Long? = null
)
