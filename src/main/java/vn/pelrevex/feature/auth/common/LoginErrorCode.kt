/*
 * The sign-in failures the server names in its reply's messageCode, and the message the login
 * screens show for each. AUTH__WAITING_2FA_CODE is not a failure: the server has e-mailed a code
 * and waits for the form again with it.
 */
package vn.pelrevex.feature.auth.common

import androidx.annotation.StringRes
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.feature.auth.R

enum class LoginErrorCode(@StringRes val messageId: Int?) {
    AUTH__USERNAME_OR_PASSWORD_EMPTY(R.string.login_error_empty_account),
    AUTH__WRONG_USERNAME_OR_PASSWORD(R.string.login_error_wrong_account),
    AUTH__USER_LOCKED(R.string.login_error_account_locked),
    AUTH__WAITING_2FA_CODE(null),
    AUTH__WRONG_2FA_CODE(R.string.login_error_wrong_confirm_code);

    companion object {
        /**
         * The code the reply names, or null for a reply without one or with a code not listed here.
         */
        fun parseErrorCode(response: BaseAPIResponse?): LoginErrorCode? =
            entries.firstOrNull { it.name == response?.messageCode }

        /**
         * The message to show for a code; null when there is none (the caller shows a general one).
         */
        @StringRes
        fun validate(code: LoginErrorCode?): Int? = code?.messageId
    }
}
