/*
 * Shows a list of selectable items and forwards row taps to a listener set after construction. The
 * picker type passed in decides the view holder, so viewType is ignored and every row uses the
 * same layout. ItemMultiPickerDiff decides which rows change when submitList is called.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import vn.pelrevex.domain.common.ItemSelectable
import vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.viewHolder.ItemMultiPickerViewHolder

class ItemMultiPickerListAdapter(private val type: ItemMultiPickerType) :
    ListAdapter<ItemSelectable, ItemMultiPickerViewHolder<ViewBinding, ItemSelectable>>(
        ItemMultiPickerDiff()
    ) {

    interface ItemMultiPickerEventListener {
        fun onItemPickerItemClicked(item: ItemSelectable, position: Int)
    }

    private var mClickListener: ItemMultiPickerEventListener? = null

    fun setListener(itemClickListener: ItemMultiPickerEventListener?) {
        mClickListener = itemClickListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemMultiPickerViewHolder<ViewBinding, ItemSelectable> {
        // A null holder from the type makes row creation fail with an exception rather than
        // produce an empty row.
        return type.getViewHolder(parent.context) ?: throw Exception("Invalid view type")
    }

    override fun onBindViewHolder(holder: ItemMultiPickerViewHolder<ViewBinding, ItemSelectable>, position: Int) {
        val item: ItemSelectable = getItem(position)
        // The listener is read at bind time, so rows bound before setListener was called were
        // given the earlier value.
        holder.bind(item, mClickListener)
    }
}
