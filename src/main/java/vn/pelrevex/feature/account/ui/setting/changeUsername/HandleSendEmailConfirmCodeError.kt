/*
 * When sending the email confirm code fails, a mapped ChangeUsernameErrorCode toast ends handling.
 * Otherwise it emits a generic failure toast and gives handleAPIException a retry of the same
 * send.
 */
package vn.pelrevex.feature.account.ui.setting.changeUsername

import retrofit2.HttpException
import vn.pelrevex.feature.account.R

/**
 * It is used to handle error if send email confirm failed
 */
internal suspend fun ChangeUsernameViewModel.handleSendEmailConfirmCodeError(
    e: Throwable,
    userId: String,
    newUserName: String
) {
    val httpException = e as? HttpException
    val baseErrorResponse = parseBaseAPIResponse(httpException)
    val errorRes = ChangeUsernameErrorCode.validate(baseErrorResponse)
    if (errorRes != null) {
        _toastMessageId.emit(errorRes)
        // Mapped codes never reach the session-expiry retry.
        return
    }
    _toastMessageId.emit(R.string.common_failed)
    val exception = e as? Exception
    handleAPIException(
        exception = exception,
        actionAfterAuthen = {
            sendEmailConfirmCode(userId, newUserName)
        }
    )
}
