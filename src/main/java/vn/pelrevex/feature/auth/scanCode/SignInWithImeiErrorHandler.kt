/*
 * Handles a failed IMEI sign-in on the scan screen. It passes the exception and a retry lambda for
 * the same appId and imei to the view model, clears the login model, then picks a snackbar message
 * from the returned status.
 */
package vn.pelrevex.feature.auth.scanCode

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.login.LoginImeiResponse
import vn.pelrevex.feature.auth.R

/**
 * Error handler for signInWithImei flow.
 */
@Suppress("FunctionName")
internal class SignInWithImeiErrorHandler(
    private val viewModel: LoginScanImeiViewModel,
    private val appId: String,
    private val imei: String
) {
    suspend operator fun invoke(collector: FlowCollector<LoginImeiResponse>, e: Throwable) {
        val status = viewModel.handleAPIException(e as? Exception) {
            viewModel.signInWithImei(appId, imei)
        }
        // Null is emitted for every status, so observers of the login model always see the failed
        // attempt.
        viewModel._loginModel.emit(null)
        // For example, 404 shows the IMEI-not-found message, 400 the invalid-IMEI message, and
        // anything else, such as 500, the general error.
        when (status) {
            404 -> viewModel._snackbarMessageId.emit(R.string.login_error_imei_not_exist)
            400 -> viewModel._snackbarMessageId.emit(R.string.login_error_imei_invalid)
            else -> viewModel._snackbarMessageId.emit(R.string.error_general)
        }
    }
}
