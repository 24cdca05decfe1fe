/*
 * Reads a document's kind and expiry state for the documents screens: the DocumentType behind its
 * typeId (the type's ordinal + 1), the text and icon of each type, whether its end date has passed
 * or falls within the days it asks to be reminded before (30 when it sets none), the colour that
 * state is shown in, and which state a status filter chip stands for.
 */
package vn.pelrevex.feature.share.helper

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import vn.pelrevex.domain.models.document.Document
import vn.pelrevex.domain.models.document.DocumentType
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.views.filterView.FilterItem

object DocumentHelper {
    private const val DEFAULT_DAYS_NOTIFY_BEFORE = 30
    private const val SECONDS_PER_DAY = 24 * 60 * 60L

    /** The type id the server keeps for a type. */
    fun getTypeId(type: DocumentType): Int = type.ordinal + 1

    fun getType(item: Document): DocumentType? =
        item.typeId?.let { DocumentType.entries.getOrNull(it - 1) }

    @StringRes
    fun getTextResourceIdByType(type: DocumentType): Int = when (type) {
        DocumentType.REGISTRATION -> R.string.document_type_registration
        DocumentType.INSPECTION -> R.string.document_type_inspection
        DocumentType.INSURANCE -> R.string.document_type_insurance
        DocumentType.TRANSPORT_BADGE -> R.string.document_type_transport_badge
        DocumentType.DRIVER_LICENSE -> R.string.document_type_driver_license
        DocumentType.OTHER -> R.string.document_type_other
    }

    @DrawableRes
    fun getIconResourceIdByType(type: DocumentType): Int = when (type) {
        DocumentType.REGISTRATION -> R.drawable.outline_directions_car_24
        DocumentType.INSPECTION -> R.drawable.outline_gpp_good_24
        DocumentType.INSURANCE -> R.drawable.outline_gpp_maybe_24
        DocumentType.TRANSPORT_BADGE -> R.drawable.flaticon_document
        DocumentType.DRIVER_LICENSE -> R.drawable.outline_account_circle_24
        DocumentType.OTHER -> R.drawable.outline_article_24
    }

    private fun nowSeconds(): Long = System.currentTimeMillis() / 1000

    /** True when the document has an end date and it is already past. */
    fun isExpired(item: Document): Boolean {
        val endDate = item.endDate ?: return false
        return endDate < nowSeconds()
    }

    /** True when the document is not yet expired but its end date falls within its remind window. */
    fun isExpiredSoon(item: Document): Boolean {
        val endDate = item.endDate ?: return false
        val now = nowSeconds()
        val days = item.daysNotifyBefore?.takeIf { it > 0 } ?: DEFAULT_DAYS_NOTIFY_BEFORE
        return endDate >= now && endDate - now <= days * SECONDS_PER_DAY
    }

    /** The colour of the expiry text: red once expired, amber when expiring soon, else none. */
    @ColorRes
    fun getStatusColor(item: Document): Int? = when {
        isExpired(item) -> R.color.status_error
        isExpiredSoon(item) -> R.color.status_warning
        else -> null
    }

    fun getStatusFromFilter(item: FilterItem): DocumentStatus =
        DocumentStatus.entries.firstOrNull { it.name == item.key } ?: DocumentStatus.ALL
}
