/*
 * Asks the server to e-mail a password reset (AuthUseCase.forgotPassword); on success it shows a
 * message and reports true on updateResult, on failure the message of the server's reply
 * (ForgotPasswordErrorHandler).
 */
package vn.pelrevex.feature.share.bottomSheet.modal.forgotPassword

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.usecase.AuthUseCase
import vn.pelrevex.feature.share.R

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val useCase: AuthUseCase
) : CommonViewModel() {

    fun forgotPassword(appId: String, email: String) {
        launch {
            useCase.forgotPassword(appId, email)
                .injectLoading()
                .catch { e -> handleForgotPasswordError(e, appId, email) }
                .collect {
                    _toastMessageId.emit(R.string.forgot_password_sent)
                    _updateResult.emit(true)
                }
        }
    }
}
