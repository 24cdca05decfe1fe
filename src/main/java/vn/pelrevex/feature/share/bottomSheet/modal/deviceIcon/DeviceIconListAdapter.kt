/*
 * List of the device icons of the icon sheet: each row shows the icon's side view and its name,
 * and a tap reports the icon to the listener.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.deviceIcon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import vn.pelrevex.domain.models.device.DeviceIcon
import vn.pelrevex.feature.share.databinding.ViewItemSimplePickerBinding

class DeviceIconListAdapter :
    ListAdapter<DeviceIcon, DeviceIconListAdapter.ViewHolder>(DeviceIconDiffCallback) {

    interface EventListener {
        fun onItemClicked(item: DeviceIcon)
    }

    var listener: EventListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewItemSimplePickerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ViewItemSimplePickerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DeviceIcon) {
            binding.icon.setImageResource(item.resourceSideId)
            // Keys are stored like "CONCRETE_MIXER": shown as "Concrete mixer".
            binding.itemDetail.text = item.name.replace('_', ' ').lowercase(Locale.getDefault())
                .replaceFirstChar { it.titlecase(Locale.getDefault()) }
            binding.contentView.setOnClickListener { listener?.onItemClicked(item) }
        }
    }

    private object DeviceIconDiffCallback : DiffUtil.ItemCallback<DeviceIcon>() {
        override fun areItemsTheSame(oldItem: DeviceIcon, newItem: DeviceIcon) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: DeviceIcon, newItem: DeviceIcon) = oldItem == newItem
    }
}
