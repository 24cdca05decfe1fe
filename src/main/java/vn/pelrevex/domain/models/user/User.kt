/*
 * An account in the account tree: id, login and display name, its place in the tree (path,
 * parent, alias), its type, its device counts and the distributor it belongs to.
 */
package vn.pelrevex.domain.models.user

data class User(
    val id: String? = null,
    val path: String? = null,
    val username: String? = null,
    val type: String? = null,
    var name: String? = null,
    val parentId: String? = null,
    val aliasId: String? = null,
    val stockDevice: String? = null,
    val totalDevice: String? = null,
    val distributorId: Int? = null
) {
    val userType: UserType?
        get() = UserType.fromType(type)
}
