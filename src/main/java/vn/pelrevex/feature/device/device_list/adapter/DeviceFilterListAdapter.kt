/*
 * Row of status filter chips above a device list: each chip shows a status and how many devices
 * have it, the selected one is checked, and a tap reports the chip and its position.
 */
package vn.pelrevex.feature.device.device_list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.models.device.DeviceFilterItem
import vn.pelrevex.feature.device.R
import vn.pelrevex.feature.device.databinding.ViewAdapterDeviceFilterItemBinding

/**
 * A plain adapter: each updateList swaps in a whole new list and redraws every chip, with no
 * diffing.
 */
class DeviceFilterListAdapter : RecyclerView.Adapter<DeviceFilterListAdapter.ViewHolder>() {

    interface EventListener {
        fun onFilterItemClick(filter: DeviceFilterItem, position: Int)
    }

    /**
     * Holds copies made in updateList; clicks and binds read from here, not from the caller's
     * list.
     */
    private var items: List<DeviceFilterItem> = emptyList()
    private var listener: EventListener? = null

    fun setListener(listener: EventListener?) {
        this.listener = listener
    }

    fun updateList(list: List<DeviceFilterItem>) {
        // Shallow copies: later changes to the top-level fields of the caller's items do not reach
        // the chips until the next updateList.
        items = list.map { it.copy() }
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Sets a horizontal layout only when the RecyclerView has none, so one set in the layout
        // file or by the screen is kept.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewAdapterDeviceFilterItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_adapter_device_filter_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val binding: ViewAdapterDeviceFilterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The position is read at tap time; NO_POSITION, as while the row is being removed,
            // makes the tap do nothing.
            binding.clickListener = View.OnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // Reports the item at that position in the copied list, together with the
                    // position.
                    listener?.onFilterItemClick(items[position], position)
                }
            }
        }

        fun bind(item: DeviceFilterItem) {
            binding.viewModel = item
            // A tap changes no chip here; the checked chip changes only when updateList brings new
            // selected values.
            binding.isChecked = item.selected
            binding.executePendingBindings()
            // The status name is localised with the row's context; the count is shown as a plain
            // number.
            binding.filterName.text = item.statusFilter.getLocalizedName(binding.root.context)
            binding.filterCount.text = item.count.toString()
        }
    }
}
