/*
 * The messageCode values the server answers the device and wallet operations with (import,
 * renewal, package or expiry change, moving points or cards), and the message shown for each;
 * SUCCESS is the plain code of a check call that priced an operation.
 * DEVICE__UPDATED_SUCCESSFULLY also tells the renewal and change screens they are done.
 */
package vn.pelrevex.feature.account.ui.business

import androidx.annotation.StringRes
import vn.pelrevex.feature.account.R

enum class BusinessTransactionMessageCode(@StringRes val message: Int) {
    SUCCESS(R.string.common_success),
    DEVICE__IMPORTED_SUCCESSFULLY(R.string.business_message_device_imported),
    DEVICE__UPDATED_SUCCESSFULLY(R.string.business_message_device_updated),
    WALLET__MOVED_SUCCESSFULLY(R.string.business_message_wallet_moved),
    WALLET__POINT_NOT_ENOUGH(R.string.form_error_number_of_point_not_enough),
    WALLET__CARD_NOT_ENOUGH(R.string.form_error_number_of_card_not_enough),
    WALLET__POINT_NOT_VALID(R.string.form_error_number_of_point_not_selected),
    WALLET__CARD_NOT_VALID(R.string.form_error_number_of_card_not_selected),
    WALLET__SAME_ACCOUNT(R.string.form_error_source_account_duplicate_selected),
    USER__SOURCE_NOT_FOUND(R.string.error_source_account_not_selected),
    USER__TARGET_NOT_FOUND(R.string.form_error_target_account_not_selected),
    SERVICE__NOT_FOUND(R.string.error_service_package_not_selected),
    DEVICE__NOT_SELECTED(R.string.error_device_not_selected),
    DEVICE__NOT_FOUND(R.string.business_message_device_not_found),
    DEVICE__NOT_IN_STOCK(R.string.business_message_device_not_in_stock),
    DEVICE__SAME_SERVICE(R.string.business_message_device_same_service),
    DEVICE__EXPIRED_DATE_NOT_VALID(R.string.form_error_expired_date_not_selected);

    companion object {
        /**
         * The entry named by the code, or null for a code not listed here.
         */
        fun getByMessageCode(messageCode: String): BusinessTransactionMessageCode? =
            entries.firstOrNull { it.name == messageCode }
    }
}
