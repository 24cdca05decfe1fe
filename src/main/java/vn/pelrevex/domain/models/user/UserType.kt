/*
 * Kinds of accounts in the account tree.
 */
package vn.pelrevex.domain.models.user

enum class UserType {
    ADMIN,
    DISTRIBUTOR,
    AGENCY,
    USER
}
