/*
 * List of device types for the device type picker: each row shows the type's name, and a tap
 * reports the type to the listener.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.deviceType

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.domain.models.devicetype.DeviceType
import vn.pelrevex.feature.share.databinding.ViewItemSimplePickerBinding

/**
 * Rows are matched by type id and rebound when any field of the type differs.
 */
class DeviceTypePickerAdapter :
    ListAdapter<DeviceType, DeviceTypePickerAdapter.ViewHolder>(DeviceTypeDiffCallback) {

    interface DeviceTypePickerListener {
        fun onDeviceTypeClicked(item: DeviceType)
    }

    /**
     * Null until setClickListener is called, and taps are ignored while it is null; it is read at
     * tap time, not when the row is bound.
     */
    private var listener: DeviceTypePickerListener? = null

    fun setClickListener(listener: DeviceTypePickerListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewItemSimplePickerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ViewItemSimplePickerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DeviceType) {
            // The row layout is the same one the device icon list uses to show an icon, so the
            // icon is hidden here on every bind.
            binding.icon.visibility = View.GONE
            // A type with no name shows "-" so the row is never blank.
            binding.itemDetail.text = item.name ?: "-"
            // A new handler is set on each bind, capturing that bind's type, so a reused row
            // reports what it shows now.
            binding.contentView.setOnClickListener { listener?.onDeviceTypeClicked(item) }
        }
    }

    private object DeviceTypeDiffCallback : DiffUtil.ItemCallback<DeviceType>() {
        /**
         * The same id keeps a row in place, even if the type's name changed; full equality then
         * decides whether to rebind it.
         */
        override fun areItemsTheSame(oldItem: DeviceType, newItem: DeviceType) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: DeviceType, newItem: DeviceType) = oldItem == newItem
    }
}
