/*
 * Row of filter chips (a category or status with its count) above a list. The chosen chip is
 * checked; a tap checks the tapped chip alone and reports it with its position to the listener.
 */
package vn.pelrevex.feature.share.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import vn.pelrevex.domain.common.FilterableItem
import vn.pelrevex.feature.share.R

/**
 * The selected state lives on the items themselves through their mutable isSelected, not in the
 * adapter. The chip shown as checked is whatever the current items say.
 */
class CommonFilterListAdapter<T : FilterableItem> :
    ListAdapter<T, CommonFilterListAdapter<T>.ViewHolder>(FilterDiffCallback<T>()) {

    interface EventListener<T> {
        fun onFilterItemClick(filter: T, position: Int)
    }

    private var listener: EventListener<T>? = null

    fun setListener(listener: EventListener<T>?) {
        this.listener = listener
    }

    /**
     * Sets a horizontal layout only when none is set, so a layout manager given before attaching
     * is kept.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_adapter_common_filter_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Checks the chip at position and unchecks the others, then tells the listener.
     */
    private fun selectItem(position: Int) {
        // Changes the items in currentList in place, and the caller holding those objects sees the
        // change too. A diff would find no change here, so every chip is redrawn. Example: 3 chips
        // and a tap on position 2 gives false, false, true.
        currentList.forEachIndexed { index, item -> item.isSelected = index == position }
        notifyItemRangeChanged(0, itemCount)
        // The item is reported after the update, so its isSelected is already true.
        listener?.onFilterItemClick(getItem(position), position)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val contentView: MaterialCardView = view.findViewById(R.id.contentView)
        private val filterName: TextView = view.findViewById(R.id.filterName)
        private val filterCount: TextView = view.findViewById(R.id.filterCount)

        init {
            contentView.setOnClickListener {
                // The position is read at tap time. NO_POSITION, for example during a pending
                // update, ignores the tap.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    selectItem(position)
                }
            }
        }

        fun bind(item: T) {
            contentView.isChecked = item.isSelected
            filterName.text =
                if (item.titleResId != 0) itemView.context.getString(item.titleResId) else ""
            filterCount.text = item.count.toString()
        }
    }

    private class FilterDiffCallback<T : FilterableItem> : DiffUtil.ItemCallback<T>() {
        /**
         * Identity is the item's class and its title resource. A changed count rebinds the same
         * chip instead of treating it as a new one.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
            oldItem.javaClass == newItem.javaClass && oldItem.titleResId == newItem.titleResId

        /**
         * Relies on T's own equals, including isSelected and count as far as that equals covers
         * them.
         */
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }
}
