/*
 * Turns a failed username change into a toast by parsing the HTTP error body and mapping it
 * through LinkEmailErrorCode. It emits the mapped message id, or the generic failure id when
 * nothing maps.
 */
package vn.pelrevex.feature.account.ui.setting.changeUsername

import retrofit2.HttpException
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.ui.setting.linkEmail.LinkEmailErrorCode

/**
 * It is used to handle error that has error code of change user name result
 */
internal suspend fun ChangeUsernameViewModel.handleChangeUserNameError(
    e: Throwable
) {
    val httpException = e as? HttpException
    val baseErrorResponse = parseBaseAPIResponse(httpException)
    val errorRes = LinkEmailErrorCode.validate(baseErrorResponse)
    errorRes?.let {
        _toastMessageId.emit(it)
    }  ?: _toastMessageId.emit(R.string.common_failed)
}
