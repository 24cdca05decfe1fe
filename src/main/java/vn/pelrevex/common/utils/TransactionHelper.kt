/*
 * Builds the localized text shown for a transaction in a list: its creation time, its signed point
 * change, and a sentence that depends on the transaction type. getContent drives everything. It
 * resolves the type through the getTransactionType extension and builds a base balance sentence
 * from getPointChange (which asks isPointIncrease for the sign) and getCreateAt. It then picks a
 * per-type suffix or a bare label. The sender's name is compared with the logged-in profile name
 * from AppState to decide whether device transactions include that balance sentence. Transactions
 * whose type cannot be resolved render as "-".
 */
package vn.pelrevex.common.utils

import android.content.Context
import vn.pelrevex.common.R
import vn.pelrevex.common.app.AppState
import vn.pelrevex.domain.models.transaction.Transaction
import vn.pelrevex.domain.models.transaction.TransactionType
import java.util.Locale

class TransactionHelper {
    companion object {
        /**
         * Converts a timestamp written in the report date pattern into the device's local time
         * pattern. What comes back for null or unparsable input is decided by
         * DateTimeHelper.reFormatTime.
         */
        fun getCreateAt(createAt: String?): String {
            return DateTimeHelper.reFormatTime(
                createAt,
                DateTimeHelper.REPORT_DATE_FORMAT_SDF,
                DateTimeHelper.localTimeFormat()
            )
        }

        /**
         * The when has no else branch, so adding a TransactionType value without a matching string
         * here stops compilation. getContent uses the result as the whole text for the grouped
         * camera, add-on and activation types.
         */
        private fun getLocalizeTransactionStringResId(transactionType: TransactionType): Int {
            return when (transactionType) {
                TransactionType.SELL -> R.string.transaction_point_sell
                TransactionType.BUY -> R.string.transaction_point_buy
                TransactionType.EXTEND_DEVICE -> R.string.transaction_device_extend
                TransactionType.IMPORT -> R.string.transaction_device_create
                TransactionType.CREATE_CAMERA -> R.string.transaction_camera_create
                TransactionType.EXTEND_CAMERA -> R.string.transaction_camera_extend
                TransactionType.DEVICE_CHANGE_SERVICE_EXPIRE -> R.string.transaction_device_change_expire
                TransactionType.DEVICE_CHANGE_SERVICE -> R.string.transaction_device_change_service
                TransactionType.DEVICE_ACTIVE_BY_SERVICE -> R.string.transaction_device_active_auto
                TransactionType.DEVICE_ACTIVE -> R.string.transaction_device_active_manual
                TransactionType.ADD_ADDON_USER -> R.string.transaction_addon_add
                TransactionType.CAMERA_CHANGE_SERVICE_EXPIRE -> R.string.transaction_camera_change_expire
                TransactionType.CAMERA_CHANGE_SERVICE -> R.string.transaction_camera_change_service
                TransactionType.CAMERA_ACTIVE_BY_SERVICE -> R.string.transaction_camera_active_auto
                TransactionType.CAMERA_ACTIVE -> R.string.transaction_camera_active_manual
                TransactionType.ADDON_USER_CHANGE_SERVICE_EXPIRE -> R.string.transaction_addon_change_expired
                TransactionType.ADDON_USER_CHANGE_SERVICE -> R.string.transaction_addon_change_service
                TransactionType.ADDON_USER_ACTIVE_BY_SERVICE -> R.string.transaction_addon_active_auto
                TransactionType.ADDON_USER_ACTIVE -> R.string.transaction_addon_active_manual
                TransactionType.EXTEND_ADDON -> R.string.transaction_addon_extend
                TransactionType.RESET_FACTORY -> R.string.transaction_device_reset_factory
            }
        }

        /**
         * Requires a Context to resolve string resources. Every branch returns a non-null string,
         * and "-" is returned when the raw type is not recognized.
         */
        fun getContent(transaction: Transaction, context: Context): String {
            val type = transaction.getTransactionType()
            val userNameTo = transaction.userNameTo ?: "-"
            // Missing names become "-" so templates never receive null. Because of this, a missing
            // sender never matches the empty string used below when there is no profile.
            val userNameFrom = transaction.userNameFrom ?: "-"
            // True when the transaction was sent by the logged-in user
            val isCurrentUser = userNameFrom == (AppState.instance.profile?.name ?: "")
            // Lazy, so the creator text is only built for branches that print it (BUY and the
            // device branches). With creator "Alice" it gives the transaction_by label, a space
            // and "Alice". A missing creator leaves the label followed by a trailing space.
            val createdBy by lazy {
                val createdByUser = transaction.createdByName ?: ""
                String.format(
                    Locale.getDefault(), "%s %s", context.getString(R.string.transaction_by), createdByUser
                )
            }

            // Only the device branches read these. Both fall back to "-" when the transaction
            // lacks the value.
            val deviceName by lazy { transaction.deviceName ?: "-" }
            val imei by lazy { transaction.imei ?: "-" }
            // Computed eagerly because the balance sentence below is built for every type, even
            // when a branch discards it.
            val pointChange: String = getPointChange(transaction, context)

            // Template arguments are, in order: recipient, signed point change, local creation
            // time, the recipient's point user id (0 when null) and the key (empty when null). The
            // resource string decides where each appears.
            val content = context.getString(
                R.string.transaction_content_balance,
                userNameTo,
                pointChange,
                getCreateAt(transaction.createdAt),
                (transaction.pointUserIdTo ?: 0).toString(),
                transaction.key ?: ""
            )


            // Fallback text for a raw type that TransactionType.from does not recognize.
            val zeroLocal = "-"

            return if (type != null) {
                when (type) {
                    // Selling: balance sentence followed by the move template naming the sender,
                    // with no creator suffix.
                    TransactionType.SELL -> {
                        val ownerString = context.getString(
                            R.string.transaction_point_move_template, userNameFrom
                        )
                        String.format(
                            Locale.getDefault(), "%s %s", content, ownerString
                        )
                    }

                    // Buying: balance sentence, the receive template naming the recipient, then
                    // the creator in parentheses.
                    TransactionType.BUY -> {
                        val ownerString = context.getString(
                            R.string.transaction_point_receive_template, userNameTo
                        )
                        String.format(
                            Locale.getDefault(), "%s %s (%s)", content, ownerString, createdBy
                        )
                    }

                    // Device branches share one shape and differ only in the template resource.
                    // The device name and IMEI fill the template.
                    TransactionType.EXTEND_DEVICE -> {
                        val ownerString = context.getString(
                            R.string.transaction_device_extend_template, deviceName, imei
                        )

                        // Example: if the logged-in profile is "Bob" and the sender is "Bob", the
                        // result is content, then the device text, then "(by Alice)". For any
                        // other sender, only the device text and creator appear, without the
                        // balance sentence or the parentheses.
                        if (isCurrentUser) {
                            String.format(
                                Locale.getDefault(), "%s %s (%s)", content, ownerString, createdBy
                            )
                        } else {
                            String.format(Locale.getDefault(), "%s %s", ownerString, createdBy)
                        }
                    }

                    // Same shape as EXTEND_DEVICE, using the device-create template.
                    TransactionType.IMPORT -> {
                        val ownerString = context.getString(
                            R.string.transaction_device_create_template, deviceName, imei
                        )
                        if (isCurrentUser) {
                            String.format(
                                Locale.getDefault(), "%s %s (%s)", content, ownerString, createdBy
                            )
                        } else {
                            String.format(Locale.getDefault(), "%s %s", ownerString, createdBy)
                        }
                    }

                    TransactionType.DEVICE_CHANGE_SERVICE_EXPIRE -> {
                        val ownerString = context.getString(
                            R.string.transaction_device_change_expire_template, deviceName, imei
                        )
                        if (isCurrentUser) {
                            String.format(
                                Locale.getDefault(), "%s %s (%s)", content, ownerString, createdBy
                            )
                        } else {

                            String.format(Locale.getDefault(), "%s %s", ownerString, createdBy)
                        }
                    }

                    TransactionType.DEVICE_CHANGE_SERVICE -> {
                        val ownerString = context.getString(
                            R.string.transaction_device_change_service_template,
                            deviceName,
                            imei
                        )
                        if (isCurrentUser) {
                            String.format(
                                Locale.getDefault(), "%s %s (%s)", content, ownerString, createdBy
                            )
                        } else {

                            String.format(Locale.getDefault(), "%s %s", ownerString, createdBy)
                        }
                    }

                    // Same shape as the other device branches, using the factory-reset template.
                    TransactionType.RESET_FACTORY -> {
                        val ownerString = context.getString(
                            R.string.transaction_device_reset_factory_template, deviceName, imei
                        )
                        if (isCurrentUser) {
                            String.format(
                                Locale.getDefault(), "%s %s (%s)", content, ownerString, createdBy
                            )
                        } else {
                            String.format(Locale.getDefault(), "%s %s", ownerString, createdBy)
                        }
                    }

                    // These types show only their fixed label from
                    // getLocalizeTransactionStringResId. Names, points, time and device fields are
                    // not included.
                    TransactionType.CAMERA_CHANGE_SERVICE,
                    TransactionType.CAMERA_ACTIVE,
                    TransactionType.CAMERA_CHANGE_SERVICE_EXPIRE,
                    TransactionType.CAMERA_ACTIVE_BY_SERVICE,
                    TransactionType.ADDON_USER_CHANGE_SERVICE,
                    TransactionType.ADDON_USER_CHANGE_SERVICE_EXPIRE,
                    TransactionType.ADDON_USER_ACTIVE_BY_SERVICE,
                    TransactionType.ADDON_USER_ACTIVE,
                    TransactionType.EXTEND_ADDON,
                    TransactionType.DEVICE_ACTIVE,
                    TransactionType.DEVICE_ACTIVE_BY_SERVICE,
                    TransactionType.CREATE_CAMERA,
                    TransactionType.EXTEND_CAMERA,
                    TransactionType.ADD_ADDON_USER -> {
                        context.getString(getLocalizeTransactionStringResId(type))
                    }


                }
            } else zeroLocal
        }


        /**
         * A cardType of -1 selects the point label; any other value, including null, selects the
         * card label. Example: a BUY with point 50 and cardType -1 gives "+50" followed directly
         * by the point label text, with no space. A null point prints as 0 with the usual sign,
         * for example "-0".
         */
        private fun getPointChange(transaction: Transaction, context: Context): String {
            val cardTransaction =
                when (transaction.cardType) {
                    -1 -> R.string.business_point_option
                    else -> R.string.business_card_option
                }

            return String.format(
                Locale.getDefault(),
                "%s%s%s",
                if (isPointIncrease(transaction)) "+" else "-",
                (transaction.point ?: 0).toString(),
                context.getString(cardTransaction)
            )
        }

        /**
         * Only BUY counts as an increase. An unrecognized type returns false, so its amount is
         * shown with "-". The when lists every type with no else, so a new type must be classified
         * here before the code compiles.
         */
        private fun isPointIncrease(transaction: Transaction): Boolean {
            val type = transaction.getTransactionType() ?: return false

            return when (type) {
                TransactionType.BUY -> true
                TransactionType.SELL,
                TransactionType.EXTEND_DEVICE,
                TransactionType.CREATE_CAMERA,
                TransactionType.EXTEND_CAMERA,
                TransactionType.DEVICE_CHANGE_SERVICE,
                TransactionType.DEVICE_CHANGE_SERVICE_EXPIRE,
                TransactionType.DEVICE_ACTIVE,
                TransactionType.CAMERA_ACTIVE,
                TransactionType.DEVICE_ACTIVE_BY_SERVICE,
                TransactionType.ADD_ADDON_USER,
                TransactionType.ADDON_USER_CHANGE_SERVICE_EXPIRE,
                TransactionType.ADDON_USER_CHANGE_SERVICE,
                TransactionType.CAMERA_ACTIVE_BY_SERVICE,
                TransactionType.ADDON_USER_ACTIVE,
                TransactionType.EXTEND_ADDON,
                TransactionType.RESET_FACTORY,
                TransactionType.ADDON_USER_ACTIVE_BY_SERVICE,
                TransactionType.CAMERA_CHANGE_SERVICE,
                TransactionType.CAMERA_CHANGE_SERVICE_EXPIRE,
                TransactionType.IMPORT -> false
            }
        }
    }
}
