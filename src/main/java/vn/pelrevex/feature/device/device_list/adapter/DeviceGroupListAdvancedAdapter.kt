/*
 * Shows device groups in a RecyclerView, each row a collapsible header over a nested device list.
 * updateList merges an incoming map into hashMap, keeping the existing group objects for known
 * keys and replacing only their devices, then rebuilds items from hashMap and redraws everything.
 * On every bind a ViewHolder creates a fresh nested adapter, chosen by listStyle and given
 * serverTimestampUtc, and forwards device clicks to the listener set through setListener. A header
 * click flips isExpanded on both the items entry and the hashMap entry.
 */
package vn.pelrevex.feature.device.device_list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.appSetting.DeviceListStyle
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.devicegroup.DeviceGroup
import vn.pelrevex.feature.device.R
import vn.pelrevex.feature.device.databinding.ViewItemDeviceGroupListAdvancedBinding
import java.util.HashMap

class DeviceGroupListAdvancedAdapter :
    RecyclerView.Adapter<DeviceGroupListAdvancedAdapter.ViewHolder>() {

    private var listStyle = DeviceListStyle.ADVANCED
    var items = listOf<DeviceGroup>()
    /**
     * Stays 0 until setTimeStamp gets a different value, and is handed to each nested adapter at
     * bind time.
     */
    private var serverTimestampUtc: Long = 0
    private var mClickListener: EventListener? = null
    /**
     * Merged state behind items; because known keys keep their group object, a group's isExpanded
     * flag survives later updates.
     */
    var hashMap = HashMap<String, DeviceGroup>()

    /**
     * Redraws all rows only when the value changes, so repeated equal timestamps cost nothing.
     */
    fun setTimeStamp(timeStamp: Long) {
        if (serverTimestampUtc != timeStamp) {
            LogHelper.logDebug(this::class.java, "setTimeStamp: $timeStamp")
            serverTimestampUtc = timeStamp
            notifyDataSetChanged()
        } else {
            LogHelper.logDebug(this::class.java, "update timeStamp but not changed cause same")
        }
    }

    fun setListStyle(style: DeviceListStyle) {
        listStyle = style
        notifyDataSetChanged()
    }

    interface EventListener {
        fun onDeviceClicked(item: Device)
    }

    fun setListener(itemClickListener: EventListener?) {
        mClickListener = itemClickListener
    }

    /**
     * Each key in map ends up in hashMap, and each key not in map is dropped, so hashMap mirrors
     * map's key set afterwards.
     */
    fun updateList(map: HashMap<String, DeviceGroup>, isRefresh: Boolean) {
        try {
            LogHelper.logDebug(
                this::class.java,
                "updateList: isRefresh " + (isRefresh)
            )
            // update elements // add elements
            map.keys.forEach {
                if (hashMap.keys.contains(it)) {
                    // Only the device list is swapped into the existing group, and a null list
                    // becomes an empty one.
                    hashMap[it]?.devices = map[it]?.devices ?: mutableListOf()
                } else {
                    map[it]?.let { group -> hashMap.put(key = it, value = group) }
                }
            }

            //remove officially element
            val removeResult = hashMap.entries.iterator()

            while (removeResult.hasNext()) {
                val item = removeResult.next()
                if (!map.keys.contains(item.key)) {
                    LogHelper.logDebug(
                        this::class.java, "found key to remove => ${item.key}"
                    )
                    removeResult.remove()
                }
            }
            // Row order follows HashMap iteration order, which is not the insertion order of map.
            items = hashMap.values.toList()
            notifyDataSetChanged()
        } catch (e: Exception) {
            SentryHelper.capture(e)
            LogHelper.logDebug(this::class.java, "Exception: ${e.message}")
            // After capture and logging, the exception is rethrown, so the caller still sees the
            // failure.
            throw e
        }
    }

    inner class ViewHolder(
        private val binding: ViewItemDeviceGroupListAdvancedBinding,
        private val context: Context,
    ) : RecyclerView.ViewHolder(binding.root), ItemClickListener<Device> {
        init {
            binding.itemList.layoutManager = LinearLayoutManager(context)
            binding.setClickListener {
                // idStr is also used as the hashMap key below.
                val groupName = items[adapterPosition].idStr
                val isExpanded = items[adapterPosition].isExpandedOrDefault()

                LogHelper.logDebug(
                    this::class.java,
                    "toggle now [$adapterPosition] group $groupName turn to ${!isExpanded}"
                )

                // The rebind this schedules runs after the handler returns, so it sees the flipped
                // flag.
                notifyItemChanged(adapterPosition)
                items[adapterPosition].isExpanded = !isExpanded
                // Mirrors the new flag into hashMap; if no entry exists under idStr, nothing
                // changes.
                hashMap[groupName]?.isExpanded = !isExpanded
            }
        }

        fun bind(item: DeviceGroup) {
            binding.viewModel = item
            binding.executePendingBindings()

            val isExpanded = item.isExpandedOrDefault()
            // A collapsed group hands an empty list to the nested adapter, so its devices are
            // hidden.
            val devices = if (isExpanded) item.devices ?: listOf() else listOf()
            val groupName = (item.name ?: "-").trim()
            // The count covers all devices even when collapsed, for example a collapsed group of
            // five named "Trucks" shows "Trucks (5)".
            val totalDevices = item.devices?.size ?: 0
            val collapseIcon = if (isExpanded) {
                ContextCompat.getDrawable(context, R.drawable.outline_expand_less_24)
            } else {
                ContextCompat.getDrawable(context, R.drawable.outline_expand_more_24)
            }

            binding.collapseIcon.setImageDrawable(collapseIcon)
            binding.groupName.text = "$groupName ($totalDevices)"

            // Any style other than the three listed falls back to the advanced layout.
            var adapter: DeviceListBaseAdapter<*> = when (listStyle) {
                DeviceListStyle.ADVANCED -> DeviceListAdvancedAdapter()
                DeviceListStyle.EXPERT -> DeviceListExpertAdapter()
                DeviceListStyle.GALAXY -> DeviceListGalaxyAdapter()
                else -> DeviceListAdvancedAdapter()
            }

            adapter.setTimeStamp(serverTimestampUtc)
            adapter.submitList(devices)
            // The holder itself receives nested item clicks and passes them on through
            // onItemClicked.
            adapter.setListener(this)
            binding.itemList.adapter = adapter
        }

        override fun onItemClicked(item: Device) {
            LogHelper.logDebug(this::class.java, "click device ${item.name}")
            mClickListener?.onDeviceClicked(item)
        }

        /**
         * Long clicks are only logged and never reach mClickListener.
         */
        override fun onLongItemClicked(item: Device) {
            LogHelper.logDebug(this::class.java, "long click device ${item.name}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewItemDeviceGroupListAdvancedBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_item_device_group_list_advanced,
                parent,
                false
            )

        return ViewHolder(binding, parent.context)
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
}
