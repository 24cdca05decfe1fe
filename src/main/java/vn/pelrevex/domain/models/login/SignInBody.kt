/*
 * JSON body of the sign-in request. verifyCode carries the e-mailed code when the account asks for
 * a second factor. isRemember says whether the password is kept on the device afterwards.
 */
package vn.pelrevex.domain.models.login

data class SignInBody(
    val emailUser: String,
    val passwordUser: String,
    val appVersion: String,
    val deviceToken: String,
    val platform: Int,
    val deviceId: Int,
    val deviceModel: Int,
    val verifyCode: String? = null,
    var isRemember: Boolean = true
)
