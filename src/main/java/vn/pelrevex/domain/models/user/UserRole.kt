/*
 * A role that can be given to a new account: its id, display name and the locale key that names
 * its UserRoleType.
 */
package vn.pelrevex.domain.models.user

data class UserRole(
    val id: Int? = null,
    val name: String? = null,
    val localeKey: String? = null
)
