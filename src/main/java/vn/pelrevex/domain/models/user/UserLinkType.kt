/*
 * Kinds of addresses an account can link, with the number the server knows each by.
 */
package vn.pelrevex.domain.models.user

enum class UserLinkType(val value: Int) {
    EMAIL(1)
}
