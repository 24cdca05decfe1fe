/*
 * Message codes the server answers e-mail link calls with, each with the text shown for it.
 * validate reads a parsed error reply and gives that text, or null for a code not listed here.
 */
package vn.pelrevex.feature.account.ui.setting.linkEmail

import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.feature.account.R

enum class LinkEmailErrorCode(val code: String, val message: Int) {
    EMAIL_NOT_VALID("USER__EMAIL_NOT_VALID", R.string.error_email_not_valid),
    LINK_EXISTED("USER_LINK__EXISTED", R.string.error_user_link_existed),
    CODE_NOT_VALID("USER_LINK__CODE_NOT_VALID", R.string.error_confirm_code_not_valid),
    LINK_NOT_FOUND("USER_LINK__NOT_FOUND", R.string.error_user_link_not_found);

    companion object {
        fun validate(response: BaseAPIResponse?): Int? =
            entries.firstOrNull { it.code == response?.messageCode }?.message
    }
}
