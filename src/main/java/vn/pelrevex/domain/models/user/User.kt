/*
 * A user account as listed in the account tree and pickers: id, login name, display name and
 * contact data.
 */
package vn.pelrevex.domain.models.user

data class User(
    val id: String? = null,
    val username: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val email: String? = null
)
