/*
 * List of the devices of the device marker picker: each row shows the device's icon, name or
 * plate and IMEI, and a tap reports the device to the listener.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.deviceMarkerPicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.utils.DeviceIconHelper
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.feature.share.databinding.ViewItemDevicePickerBinding

/**
 * Rows are matched by device id and rebound when any field differs, using the diff callback at the
 * end of this class.
 */
class DeviceMarkerListAdapter :
    ListAdapter<Device, DeviceMarkerListAdapter.ViewHolder>(DeviceMarkerDiffCallback) {

    interface DeviceMarkerAdapterListener {
        fun onItemClicked(item: Device)
    }

    /**
     * Null until setListener is called, and taps do nothing while it is null; it is read at tap
     * time, so a later setListener also covers rows already shown.
     */
    private var listener: DeviceMarkerAdapterListener? = null

    fun setListener(listener: DeviceMarkerAdapterListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewItemDevicePickerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ViewItemDevicePickerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Device) {
            // The side icon is chosen by DeviceIconHelper from the whole Device, not from a field
            // read here.
            binding.deviceIcon.setImageResource(DeviceIconHelper.getSideIconResourceId(item))
            binding.deviceName.text = item.nameOrPlate
            // A device with no IMEI shows "IMEI: -" rather than "IMEI: null".
            binding.deviceImei.text = String.format("IMEI: %s", item.imei ?: "-")
            // Set to GONE on every bind, so no recycled row of this list ever shows the user name.
            binding.userName.visibility = View.GONE
            // A new handler is set on each bind, capturing that bind's device, so a reused row
            // reports the device it shows now.
            binding.contentView.setOnClickListener { listener?.onItemClicked(item) }
        }
    }

    private object DeviceMarkerDiffCallback : DiffUtil.ItemCallback<Device>() {
        /**
         * The same id keeps a row in place; a device whose name or plate changed under that id
         * only rebinds, because areContentsTheSame uses full equality.
         */
        override fun areItemsTheSame(oldItem: Device, newItem: Device) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Device, newItem: Device) = oldItem == newItem
    }
}
