/*
 * Builds the chip lists of the filter rows: for the documents list, one chip per DocumentStatus.
 */
package vn.pelrevex.feature.share.views.filterView

import android.content.Context
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.helper.DocumentStatus

object FilterItemHelper {
    fun getDocumentFilterItemList(context: Context): List<FilterItem> =
        DocumentStatus.entries.map { status ->
            val titleId = when (status) {
                DocumentStatus.ALL -> R.string.common_all
                DocumentStatus.EXPIRED -> R.string.document_status_expired
                DocumentStatus.EXPIRED_SOON -> R.string.document_status_expired_soon
            }
            FilterItem(status.name, context.getString(titleId))
        }
}
