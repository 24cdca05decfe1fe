/*
 * What the login form sends: the app id (package name), the account, the password, and the code
 * the server e-mailed when the account signs in with two factors. One instance is reused across
 * attempts, so a code stays with the credentials it was asked for.
 */
package vn.pelrevex.feature.auth.common

data class LoginFormData(
    var appId: String = "",
    var username: String = "",
    var password: String = "",
    var emailConfirmCode: String? = null
)
