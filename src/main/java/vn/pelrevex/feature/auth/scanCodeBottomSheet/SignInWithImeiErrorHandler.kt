/*
 * Handles a failed IMEI sign-in in the scan-code bottom sheet. It uses the same steps as the scan
 * screen, passing the exception and a retry lambda for the same appId and imei to this sheet's
 * view model.
 */
package vn.pelrevex.feature.auth.scanCodeBottomSheet

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.login.LoginImeiResponse
import vn.pelrevex.feature.auth.R

@Suppress("FunctionName")
internal class SignInWithImeiErrorHandler(
    private val viewModel: ScanCodeLoginModalViewModel,
    private val appId: String,
    private val imei: String
) {
    suspend operator fun invoke(collector: FlowCollector<LoginImeiResponse>, e: Throwable) {
        val status = viewModel.handleAPIException(e as? Exception) {
            viewModel.signInWithImei(appId, imei)
        }
        // The login model is cleared before the message, whatever status comes back.
        viewModel._loginModel.emit(null)
        // Only 404 and 400 get specific messages; every other status, including codes the handler
        // does not map, falls back to the general error.
        when (status) {
            404 -> viewModel._snackbarMessageId.emit(R.string.login_error_imei_not_exist)
            400 -> viewModel._snackbarMessageId.emit(R.string.login_error_imei_invalid)
            else -> viewModel._snackbarMessageId.emit(R.string.error_general)
        }
    }
}
