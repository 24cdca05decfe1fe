/*
 * Generic holder for single-choice rows. bind first installs a root click listener that reports
 * the item and its adapter position, then passes the item, binding and context to bindItem, and
 * logs the bind. Click handling lives here, unlike the multi-select holder, which leaves clicks to
 * its bind lambdas.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.viewHolder

import android.content.Context

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.common.ItemPickable
import vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.ItemPickerListAdapter

class ItemSinglePickerViewHolder<T : ViewBinding, I : ItemPickable>(
    private val binding: T,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    var bindItem: ((I, T, Context) -> Unit)? = null

    fun bind(
        item: I,
        listener: ItemPickerListAdapter.ItemPickerEventListener?
    ) {
        // The listener is replaced on every bind, so a recycled holder always reports the item it
        // was last bound to.
        binding.root.setOnClickListener {
            LogHelper.logDebug(this::class.java, "onItemPickerItemClicked $item")
            // adapterPosition is read when the click happens, not at bind time, so it follows
            // later moves of the row.
            listener?.onItemPickerItemClicked(item, adapterPosition)
        }
        // With no bindItem set, the row still gets its click listener but shows no new content.
        bindItem?.invoke(
            item,
            binding,
            context
        )
        LogHelper.logDebug(this::class.java,"onItemPickerItemClicked bind $item")
    }

}
