/*
 * A user account as listed in the account tree and pickers: id, login name, display name,
 * contact data, account kind, the distributor it belongs to, its place in the tree (parent,
 * path, alias) and its device counts.
 */
package vn.pelrevex.domain.models.user

data class User(
    val id: String? = null,
    val username: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val address: String? = null,
    val userType: UserType? = null,
    val distributorId: Int? = null,
    val path: String? = null,
    val type: String? = null,
    val parentId: String? = null,
    val aliasId: String? = null,
    val stockDevice: String? = null,
    val totalDevice: String? = null
)
