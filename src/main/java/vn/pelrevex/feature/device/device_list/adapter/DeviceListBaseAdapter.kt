/*
 * Base of the device row adapters of the grouped device lists: the rows' device list, the listener
 * for taps and long presses, how the status icon is drawn (iconDisplayMode: 0 outlined square,
 * 1 filled square, other outlined circle; nothing in the tree sets another than 0), the sensor list
 * adapter of the row being bound, and the server time the rows measure "updated ... ago" against.
 */
package vn.pelrevex.feature.device.device_list.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.feature.share.adapters.DeviceItemSensorAdapter

abstract class DeviceListBaseAdapter<VH : RecyclerView.ViewHolder> :
    ListAdapter<Device, VH>(DeviceItemDiffCallback) {

    protected var mClickListener: ItemClickListener<Device>? = null

    val iconDisplayMode: Int = 0

    protected var sensorListAdapter: DeviceItemSensorAdapter? = null

    protected var serverTimestampUtc: Long = 0

    fun setListener(listener: ItemClickListener<Device>?) {
        mClickListener = listener
    }

    fun setTimeStamp(timeStamp: Long) {
        serverTimestampUtc = timeStamp
    }

    private object DeviceItemDiffCallback : DiffUtil.ItemCallback<Device>() {
        override fun areItemsTheSame(oldItem: Device, newItem: Device) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Device, newItem: Device) = oldItem == newItem
    }
}
