/*
 * Diff callback of the multi picker's rows: the same item by itemId, changed when its selection
 * differs.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker

import androidx.recyclerview.widget.DiffUtil
import vn.pelrevex.domain.common.ItemSelectable

class ItemMultiPickerDiff : DiffUtil.ItemCallback<ItemSelectable>() {
    override fun areItemsTheSame(oldItem: ItemSelectable, newItem: ItemSelectable) = oldItem.itemId == newItem.itemId

    override fun areContentsTheSame(oldItem: ItemSelectable, newItem: ItemSelectable) =
        oldItem.itemId == newItem.itemId && oldItem.isSelected == newItem.isSelected
}
