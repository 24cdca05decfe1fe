/*
 * Diff callback of the enum picker's rows: the same value by name, which also decides the
 * contents (a value's text does not change).
 */
package vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model

import androidx.recyclerview.widget.DiffUtil

class EnumPickerDiff : DiffUtil.ItemCallback<EnumPickerAble>() {
    override fun areItemsTheSame(oldItem: EnumPickerAble, newItem: EnumPickerAble) =
        oldItem.getName() == newItem.getName()

    override fun areContentsTheSame(oldItem: EnumPickerAble, newItem: EnumPickerAble) =
        oldItem.getName() == newItem.getName()
}
