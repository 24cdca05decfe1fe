/*
 * The messageCode values the server answers the account and device-move operations with (add,
 * move or reset a user, move a device), and the message shown for each. A code not listed here is
 * UNKNOWN; the screens read an UNKNOWN code on a completed call as success.
 */
package vn.pelrevex.feature.account.ui.business

import androidx.annotation.StringRes
import vn.pelrevex.feature.account.R

enum class BusinessOperatorMessageCode(@StringRes val message: Int) {
    USER__CREATED_SUCCESSFULLY(R.string.business_message_user_created),
    USER__MOVED_SUCCESSFULLY(R.string.business_message_user_moved),
    USER__RESET_PASSWORD_SUCCESSFULLY(R.string.business_message_user_password_reset),
    DEVICE__MOVED_SUCCESSFULLY(R.string.business_message_device_moved),
    USER__USERNAME_EXISTED(R.string.business_message_username_existed),
    USER__USERNAME_NOT_VALID(R.string.business_message_username_not_valid),
    USER__PASSWORD_TOO_SHORT(R.string.business_message_password_too_short),
    USER__NOT_CREATED_USER_WITH_PARENT_ID_IS_END_USER(R.string.business_message_parent_is_end_user),
    USER__MOVE_INTO_ITSELF(R.string.business_message_move_into_itself),
    USER__PERMISSION_DENIED(R.string.business_message_permission_denied),
    USER__NOT_FOUND(R.string.business_message_user_not_found),
    USER__TARGET_NOT_FOUND(R.string.form_error_target_account_not_selected),
    USER__SOURCE_NOT_FOUND(R.string.error_source_account_not_selected),
    DEVICE__NOT_SELECTED(R.string.error_device_not_selected),
    UNKNOWN(R.string.common_failed);

    companion object {
        /**
         * The entry named by the code; UNKNOWN for a missing code or one not listed here.
         */
        fun getMessageTypeByName(messageCode: String?): BusinessOperatorMessageCode =
            entries.firstOrNull { it != UNKNOWN && it.name == messageCode } ?: UNKNOWN
    }
}
