/*
 * Hands the error, or null unless it is an Exception, to handleAPIException with a lambda
 * repeating forgotPassword(appId, email).
 */
package vn.pelrevex.feature.share.bottomSheet.modal.forgotPassword

suspend fun ForgotPasswordViewModel.handleForgotPasswordError(e: Throwable, appId: String, email: String) {
    handleAPIException(e as? Exception) { forgotPassword(appId, email) }
}
