/*
 * Kinds of roles an account can be given; the name tells the account type it makes (admin,
 * distributor, or an end user).
 */
package vn.pelrevex.domain.models.user

enum class UserRoleType {
    ADMIN,
    DISTRIBUTOR,
    END_USER
}
