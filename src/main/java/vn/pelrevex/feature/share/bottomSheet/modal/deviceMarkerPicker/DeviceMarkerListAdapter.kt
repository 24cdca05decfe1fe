/*
 * Rows of the device marker picker: each device's icon, name and status. A tap on a row goes to
 * the listener set with setListener.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.deviceMarkerPicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.utils.DeviceHelper
import vn.pelrevex.common.utils.DeviceIconHelper
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.feature.share.databinding.ViewItemDeviceMarkerPickerListBinding

class DeviceMarkerListAdapter :
    ListAdapter<Device, DeviceMarkerListAdapter.ViewHolder>(DeviceMarkerDiff()) {

    interface DeviceMarkerAdapterListener {
        fun onItemClicked(item: Device)
    }

    private var mListener: DeviceMarkerAdapterListener? = null

    fun setListener(listener: DeviceMarkerAdapterListener?) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewItemDeviceMarkerPickerListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ViewItemDeviceMarkerPickerListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.setClickListener {
                binding.viewModel?.let { mListener?.onItemClicked(it) }
            }
        }

        fun bind(item: Device) {
            val context = binding.root.context
            binding.viewModel = item
            binding.deviceIcon.setImageResource(DeviceIconHelper.getSideIconResourceId(item))
            binding.deviceName.text = item.getPlateOrName()
            binding.deviceStatus.text = context.getString(DeviceHelper.getStatusStringResourceId(item))
            binding.deviceStatus.setTextColor(ContextCompat.getColor(context, DeviceHelper.getStatusColorResourceId(item)))
            binding.executePendingBindings()
        }
    }

    private class DeviceMarkerDiff : DiffUtil.ItemCallback<Device>() {
        override fun areItemsTheSame(oldItem: Device, newItem: Device): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Device, newItem: Device): Boolean = oldItem == newItem
    }
}
