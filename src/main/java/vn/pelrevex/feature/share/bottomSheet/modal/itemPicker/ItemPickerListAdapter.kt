/*
 * Adapts a list of ItemPickable values into picker rows. Every row's view holder comes from the
 * single ItemPickerType given at construction, whatever the viewType, and ItemPickerDiff decides
 * which rows change on submitList.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.itemPicker

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding

import vn.pelrevex.domain.common.ItemPickable
import vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.viewHolder.ItemSinglePickerViewHolder

class ItemPickerListAdapter(
    private val type: ItemPickerType,
) :
    ListAdapter<ItemPickable, ItemSinglePickerViewHolder<ViewBinding, ItemPickable>>(
        ItemPickerDiff()
    ) {


    private var mClickListener: ItemPickerEventListener? = null

    fun setListener(itemClickListener: ItemPickerEventListener?) {
        mClickListener = itemClickListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemSinglePickerViewHolder<ViewBinding, ItemPickable> {
        val context = parent.context
        // Throws an exception when the picker type yields no holder.
        return type.getViewHolder(context) ?: throw Exception("Invalid view type")
    }

    override fun onBindViewHolder(
        holder: ItemSinglePickerViewHolder<ViewBinding, ItemPickable>,
        position: Int
    ) {
        val item = getItem(position)
        // The listener is read at bind time, so a listener set later reaches only rows bound after
        // the change.
        holder.bind(item, mClickListener)
    }


    interface ItemPickerEventListener {
        /**
         * Event is triggered when the user select [item]
         */
        fun onItemPickerItemClicked(item: ItemPickable, position: Int)
    }
}
