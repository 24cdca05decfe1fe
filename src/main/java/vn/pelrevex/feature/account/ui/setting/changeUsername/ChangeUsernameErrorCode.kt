/*
 * Message codes the server answers a user-name change with, each with the text shown for it.
 * validate reads a parsed error reply and gives that text, or null for a code not listed here.
 */
package vn.pelrevex.feature.account.ui.setting.changeUsername

import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.feature.account.R

enum class ChangeUsernameErrorCode(val code: String, val message: Int) {
    USERNAME_NOT_VALID("USER__USERNAME_NOT_VALID", R.string.error_username_not_valid),
    USERNAME_EXISTED("USER__USERNAME_EXISTED", R.string.error_username_existed),
    EMAIL_NOT_LINKED("USER_LINK__NOT_FOUND", R.string.hint_change_username_without_email_link),
    CODE_NOT_VALID("USER_LINK__CODE_NOT_VALID", R.string.error_confirm_code_not_valid);

    companion object {
        fun validate(response: BaseAPIResponse?): Int? =
            entries.firstOrNull { it.code == response?.messageCode }?.message
    }
}
