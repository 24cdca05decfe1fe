/*
 * JSON body of the forgot-password request: the app id (sent as appVersion, as in SignInBody) and
 * the e-mail address of the account.
 */
package vn.pelrevex.domain.models.login

data class ForgotPasswordBody(
    val appVersion: String,
    val email: String
)
