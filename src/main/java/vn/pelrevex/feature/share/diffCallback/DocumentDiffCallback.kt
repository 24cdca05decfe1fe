/*
 * Tells the documents list which rows are the same document (same id) and which changed.
 */
package vn.pelrevex.feature.share.diffCallback

import androidx.recyclerview.widget.DiffUtil
import vn.pelrevex.domain.models.document.Document

class DocumentDiffCallback : DiffUtil.ItemCallback<Document>() {
    override fun areItemsTheSame(oldItem: Document, newItem: Document): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Document, newItem: Document): Boolean =
        oldItem == newItem
}
