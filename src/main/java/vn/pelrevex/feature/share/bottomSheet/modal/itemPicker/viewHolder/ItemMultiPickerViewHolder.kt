/*
 * Generic RecyclerView holder for multi-select rows. It keeps one view binding and a Context and
 * leaves all filling and click wiring to the bindItem lambda it is given.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.viewHolder

import android.content.Context

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import vn.pelrevex.domain.common.ItemSelectable
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.ItemMultiPickerListAdapter

class ItemMultiPickerViewHolder<T : ViewBinding, I : ItemSelectable>(
    private val binding: T,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Must be assigned before bind runs. The lambda receives the item together with this holder's
     * binding and context.
     */
    var bindItem: ((I, T, Context, listener: ItemMultiPickerListAdapter.ItemMultiPickerEventListener?) -> Unit)? =
        null

    fun bind(
        item: I,
        listener: ItemMultiPickerListAdapter.ItemMultiPickerEventListener?
    ) {

        // If bindItem is null, bind does nothing, and the row keeps whatever content it had
        // before.
        bindItem?.invoke(
            item,
            binding,
            context,
            listener
        )
    }

}
