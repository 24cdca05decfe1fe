/*
 * Account found for a scanned device code: the user name and its default password to sign in with.
 */
package vn.pelrevex.domain.models.login

data class LoginImeiModel(
    val userName: String? = null,
    val passDefault: String? = null
)
