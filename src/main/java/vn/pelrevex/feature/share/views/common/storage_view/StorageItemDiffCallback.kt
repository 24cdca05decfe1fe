/*
 * Tells the storage list which rows stand for the same storage (same type) and which changed.
 */
package vn.pelrevex.feature.share.views.common.storage_view

import androidx.recyclerview.widget.DiffUtil
import vn.pelrevex.domain.models.storate.StorageItem

class StorageItemDiffCallback : DiffUtil.ItemCallback<StorageItem>() {
    override fun areItemsTheSame(oldItem: StorageItem, newItem: StorageItem) = oldItem.type == newItem.type
    override fun areContentsTheSame(oldItem: StorageItem, newItem: StorageItem) = oldItem == newItem
}
