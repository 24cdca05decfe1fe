/*
 * Kinds of accounts in the account tree; the account's type text names one of them.
 */
package vn.pelrevex.domain.models.user

enum class UserType {
    ADMIN,
    DISTRIBUTOR,
    AGENCY,
    END_USER;

    companion object {
        /**
         * Case-insensitive match on the name; null for a missing or unknown type.
         */
        fun fromType(type: String?): UserType? {
            return entries.find { it.name.equals(type, ignoreCase = true) }
        }
    }
}
