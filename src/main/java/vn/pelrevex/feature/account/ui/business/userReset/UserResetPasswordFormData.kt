/*
 * Form state for resetting a sub-account's password: the account and the new password (the
 * distributor's default password unless the user types another). isLoading marks a form the
 * view has already filled with those defaults.
 */
package vn.pelrevex.feature.account.ui.business.userReset

import android.content.Context
import okhttp3.MultipartBody
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.ui.business.BusinessOperatorForm
import vn.pelrevex.feature.share.views.business.model.FormFieldData
import vn.pelrevex.feature.share.views.business.model.NormalRenderData

data class UserResetPasswordFormData(
    var targetAccount: User? = null,
    var newPassword: String = "",
    var isLoading: Boolean = false
) : BusinessOperatorForm() {

    /**
     * The checks run in order and the first failure wins; with no account and an empty password
     * the account error comes back, while "abc12" (5 characters) gives the length error and
     * "abc123" passes.
     */
    override fun getErrorMessage(): Int? = when {
        targetAccount == null -> R.string.form_error_target_account_not_selected
        newPassword.isEmpty() -> R.string.form_error_password_not_empty
        newPassword.length < MIN_PASSWORD_LENGTH -> R.string.profile_page_new_password_length
        else -> null
    }

    /**
     * Without a picked account this gives null rather than a body; it does not check the password
     * itself.
     */
    override fun buildRequestBody(): MultipartBody? {
        val userId = targetAccount?.id ?: return null
        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("userId", userId)
            .addFormDataPart("password", newPassword)
            .build()
    }

    /**
     * With no account this is empty; otherwise it is one group of two rows, with the new password
     * included as typed.
     */
    override fun getDataForRenderView(context: Context): List<FormFieldData> {
        val account = targetAccount ?: return emptyList()
        return listOf(
            FormFieldData(
                listOf(
                    NormalRenderData(R.string.field_username, account.username),
                    NormalRenderData(R.string.field_password, newPassword)
                )
            )
        )
    }

    /**
     * With no account picked, the placeholder gets an empty username.
     */
    override fun getConfirmMessage(context: Context): String =
        context.getString(R.string.form_confirm_user_reset_password, targetAccount?.username.orEmpty())

    companion object {
        // The lowest length getErrorMessage accepts: 6 characters pass, 5 fail.
        private const val MIN_PASSWORD_LENGTH = 6
    }
}
