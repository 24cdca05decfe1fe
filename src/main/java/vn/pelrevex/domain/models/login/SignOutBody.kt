/*
 * JSON body of the sign-out request: the app id (sent as appVersion, as in SignInBody), the
 * device's push token to forget and the platform (1 for Android).
 */
package vn.pelrevex.domain.models.login

data class SignOutBody(
    val appVersion: String,
    val deviceToken: String,
    val platform: Int
)
