/*
 * Diff callback of the item picker's rows: the same item by itemId, unchanged when equal.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.itemPicker

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import vn.pelrevex.domain.common.ItemPickable

class ItemPickerDiff : DiffUtil.ItemCallback<ItemPickable>() {
    override fun areItemsTheSame(oldItem: ItemPickable, newItem: ItemPickable) = oldItem.itemId == newItem.itemId

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ItemPickable, newItem: ItemPickable) = oldItem == newItem
}
