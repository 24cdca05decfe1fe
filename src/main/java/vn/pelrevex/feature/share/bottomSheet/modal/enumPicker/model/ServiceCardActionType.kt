/*
 * Service card actions offered by the picker. Each pairs a display string with an integer action
 * code that getByValue maps back to a value.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model

import android.content.Context
import vn.pelrevex.feature.share.R

enum class ServiceCardActionType(val textResId: Int, val actionType: Int) : EnumPickerAble {
    ADD_NEW(
        R.string.business_service_card_option_new,
        0
    ),
    RENEW(R.string.business_service_card_option_renew, 1);

    override fun getDisplayText(context: Context): String {
        // If loading the string fails for any reason, the row shows empty text instead of
        // throwing.
        return try {
            context.getString(textResId)
        } catch (e: Exception) {
            ""
        }
    }

    companion object {
        fun getByValue(value: Int): ServiceCardActionType {
            // Unknown codes fall back to ADD_NEW: getByValue(1) gives RENEW, and getByValue(5)
            // gives ADD_NEW.
            return entries.firstOrNull { it.actionType == value } ?: ADD_NEW
        }
    }

    override fun getName(): String {
        return name
    }
}
