/*
 * What a business form turns into when the user acts on it: the message of the first problem
 * found, or the request body ready to be sent.
 */
package vn.pelrevex.feature.account.ui.business

import androidx.annotation.StringRes
import okhttp3.RequestBody

sealed class BusinessOperatorResult {
    data class ErrorMessage(@StringRes val messageId: Int) : BusinessOperatorResult()

    data class BuildRequest(val requestBody: RequestBody) : BusinessOperatorResult() {
        val body: RequestBody
            get() = requestBody
    }
}
