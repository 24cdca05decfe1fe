/*
 * Kinds of roles an account can be given; a role's localeKey, upper-cased, names one of them.
 */
package vn.pelrevex.domain.models.user

enum class UserRoleType {
    ADMIN,
    DISTRIBUTOR,
    END_USER
}
