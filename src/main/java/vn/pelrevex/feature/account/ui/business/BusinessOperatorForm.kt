/*
 * Base of the business forms whose screens send a form as a whole (add, move or reset a user, move
 * or import a device, move points or cards): checks the form and builds its request in one step,
 * and gives the text of the confirm dialog.
 */
package vn.pelrevex.feature.account.ui.business

import android.content.Context
import vn.pelrevex.feature.account.R

abstract class BusinessOperatorForm : BusinessTransactionFormData {

    /**
     * The first problem of the form as an error message; otherwise its request body. A form that
     * passes the checks but still cannot build its body is reported as a failure.
     */
    fun buildOperatorResult(): BusinessOperatorResult {
        getErrorMessage()?.let { return BusinessOperatorResult.ErrorMessage(it) }
        val body = buildRequestBody() ?: return BusinessOperatorResult.ErrorMessage(R.string.common_failed)
        return BusinessOperatorResult.BuildRequest(body)
    }

    /**
     * The question the confirm dialog asks before the request is sent.
     */
    open fun getConfirmMessage(context: Context): String =
        context.getString(R.string.common_confirm_message)
}
