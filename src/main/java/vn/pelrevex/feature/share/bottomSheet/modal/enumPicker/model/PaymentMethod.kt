/*
 * Payment choices offered by the picker. Each shows a string resource, and a null resource id
 * would show as empty text.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model

import android.content.Context
import vn.pelrevex.feature.share.R

enum class PaymentMethod(private val unitTextResId: Int?) : EnumPickerAble {
    Point(
        R.string.business_point_option
    ),
    Card(R.string.business_card_option);

    override fun getDisplayText(context: Context): String {
        return unitTextResId?.let { context.getString(it) } ?: ""
    }

    override fun getName(): String {
        return name
    }
}
