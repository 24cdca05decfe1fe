/*
 * Renders EnumPickerAble items as rows that show each item's display text, and passes row taps to
 * one optional listener. Lists arrive through submitList, EnumPickerDiff decides which rows
 * change, onCreateViewHolder inflates a row binding, and onBindViewHolder hands the item at a
 * position to its holder, which sets the text and the tap handler.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.enumPicker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.EnumPickerAble
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.EnumPickerDiff
import vn.pelrevex.feature.share.databinding.ViewItemEnumPickerMethodBinding

class EnumPickerListAdapter() : ListAdapter<EnumPickerAble, EnumPickerListAdapter.ViewHolder>(EnumPickerDiff()) {

    /**
     * Stays null until setListener is called, and taps are ignored while it is null.
     */
    private var mClickListener: EnumPickerEventListener? = null

    interface EnumPickerEventListener {
        fun onEnumPickerItemClicked(item: EnumPickerAble, position: Int)
    }

    fun setListener(itemClickListener: EnumPickerEventListener?) {
        this.mClickListener = itemClickListener
    }

    inner class ViewHolder(
        private val binding: ViewItemEnumPickerMethodBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: EnumPickerAble) {
            binding.rankName.text = item.getDisplayText(context)

            binding.root.setOnClickListener {
                // The position is read when the tap happens, not when the row was bound.
                mClickListener?.onEnumPickerItemClicked(
                    item, adapterPosition
                )
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ViewItemEnumPickerMethodBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
