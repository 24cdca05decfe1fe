/*
 * Shows device groups as expandable rows, each holding a nested device list. updateList merges
 * incoming groups into hashMap, which lasts across updates, then rebuilds items from its values;
 * items drives row count and binding. Row order follows hashMap's iteration order, not the order
 * of the incoming map. Tapping a header flips the group's isExpanded and rebinds the row to show
 * or hide its devices. Device taps in nested lists reach the EventListener given to setListener.
 */
package vn.pelrevex.feature.device.device_list.galaxy.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.devicegroup.DeviceGroup
import vn.pelrevex.feature.device.R
import vn.pelrevex.feature.device.databinding.ViewItemDeviceGroupListGalaxyBinding
import vn.pelrevex.feature.device.device_list.adapter.DeviceListGalaxyAdapter

class DeviceGroupListGalaxyAdapter : RecyclerView.Adapter<DeviceGroupListGalaxyAdapter.ViewHolder>() {
    /**
     * When null, device taps are logged and otherwise dropped.
     */
    private var clickListener: EventListener? = null
    fun setListener(itemClickListener: EventListener?) {
        clickListener = itemClickListener
    }


    /**
     * Row data by adapter position, rebuilt only by updateList.
     */
    var items: List<DeviceGroup> = emptyList()
    /**
     * Groups by key, kept between updates so a group's expanded state survives a refresh.
     */
    var hashMap: HashMap<String, DeviceGroup> = hashMapOf()


    fun updateList(map: HashMap<String, DeviceGroup>, isRefresh: Boolean) {
        try {
            LogHelper.logDebug(javaClass, "updateList: isRefresh $isRefresh")

            for (s in map.keys) {
                if (hashMap.keys.contains(s)) {

                    // An existing group keeps its object and expanded flag and only takes the new
                    // devices; null devices become an empty list. Example: stored expanded g1 with
                    // 3 devices, incoming g1 with 5, gives expanded g1 with 5.
                    hashMap[s]?.devices = map[s]?.devices ?: ArrayList()

                } else {
                    val value = map[s]
                    if (value != null) {
                        hashMap[s] = value
                    }

                }
            }

            // check items pair then remove
            val iterator = hashMap.entries.iterator()
            // Drops groups missing from the incoming map; iterator.remove allows removal during
            // iteration without ConcurrentModificationException.
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (!map.keys.contains(entry.key)) {
                    LogHelper.logDebug(javaClass, "found key to remove => ${entry.key}")
                    iterator.remove()
                }
            }
            items = hashMap.values.toList()

            // Redraws every row, since no per-row diff is computed.
            notifyDataSetChanged()
        } catch (e: Exception) {
            SentryHelper.capture(e)
            LogHelper.logDebug(javaClass, "Exception: ${e.message}")
            // Rethrown after reporting, so the caller still sees the failure.
            throw e
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewItemDeviceGroupListGalaxyBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_item_device_group_list_galaxy,
            parent,
            false
        )
        val context = parent.context
        return ViewHolder(binding, context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItem(position: Int): DeviceGroup {
        return items[position]
    }


    inner class ViewHolder(
        private val binding: ViewItemDeviceGroupListGalaxyBinding, private val context: Context
    ) : RecyclerView.ViewHolder(binding.root), ItemClickListener<Device> {

        init {
            // Set once per holder; bind only swaps the nested adapter.
            binding.itemList.layoutManager = LinearLayoutManager(context)

            val holder = this

            binding.setClickListener { view ->
                val idStr = items[holder.adapterPosition].idStr
                val previousExpanded = items[holder.adapterPosition].isExpandedOrDefault()
                LogHelper.logDebug(
                    holder.javaClass,
                    "toggle now [${holder.adapterPosition}] group ${idStr} turn to ${!previousExpanded}"
                )

                // The rebind this schedules runs on a later layout pass, after the flag below is
                // flipped, so bind sees the new state.
                this@DeviceGroupListGalaxyAdapter.notifyItemChanged(holder.adapterPosition)

                items[holder.adapterPosition].isExpanded = !previousExpanded

                // hashMap is what updateList keeps, so the flag is also written on the group
                // stored under idStr.
                val find = hashMap[idStr]
                find?.isExpanded = !previousExpanded


            }
        }

        fun bind(item: DeviceGroup) {
            binding.viewModel = item
            binding.executePendingBindings()

            val isExpanded = item.isExpandedOrDefault()

            val iconCollapse = if (isExpanded) {
                ContextCompat.getDrawable(context, R.drawable.outline_expand_less_24)
            } else {
                ContextCompat.getDrawable(context, R.drawable.outline_expand_more_24)
            }

            // A collapsed row gets no child items, yet the header still counts all devices: 4
            // devices collapsed shows "Name (4)".
            val list = if (isExpanded) {
                item.devices ?: emptyList()
            } else {
                emptyList()
            }

            val sizeDevice = item.devices?.size ?: 0
            // A null name with null devices shows "- (0)".
            val nameGroup = item.name?.trim() ?: "-"

            binding.collapseIcon.setImageDrawable(iconCollapse)
            binding.groupName.text = "${nameGroup} (${sizeDevice})"

            // A fresh nested adapter on every bind, with this holder receiving its device clicks.
            val adapter = DeviceListGalaxyAdapter()
            adapter.submitList(list)
            adapter.setListener(this)

            binding.itemList.adapter = adapter
        }

        override fun onItemClicked(item: Device) {
            LogHelper.logDebug(javaClass, "click device ${item.name}")
            clickListener?.onDeviceClicked(item)
        }

        override fun onLongItemClicked(item: Device) {
            LogHelper.logDebug(javaClass, "long click device ${item.name}")
        }
    }


    /**
     * Receives device taps from any expanded group.
     */
    interface EventListener {
        fun onDeviceClicked(item: Device)
    }
}
