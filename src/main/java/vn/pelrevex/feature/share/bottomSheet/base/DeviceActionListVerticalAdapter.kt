/*
 * Vertical list of the actions a device sheet offers, one row (icon and name) per action. A tap on
 * a row goes to the listener set with setListener.
 */
package vn.pelrevex.feature.share.bottomSheet.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.feature.share.databinding.ViewDeviceActionListSmartBinding

class DeviceActionListVerticalAdapter :
    ListAdapter<DeviceActionType, DeviceActionListVerticalAdapter.ViewHolder>(DeviceActionDiff()) {

    private var mListener: ItemClickListener<DeviceActionType>? = null

    fun setListener(listener: ItemClickListener<DeviceActionType>?) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewDeviceActionListSmartBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ViewDeviceActionListSmartBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.setClickListener {
                binding.viewModel?.let { mListener?.onItemClicked(it) }
            }
        }

        fun bind(item: DeviceActionType) {
            binding.viewModel = item
            binding.actionIcon.setImageResource(DeviceActionDisplay.getIconResId(item))
            binding.actionName.setText(DeviceActionDisplay.getNameResId(item))
            binding.executePendingBindings()
        }
    }
}

/**
 * Actions are compared by value: the fixed ones are single objects, camera images by status and id.
 */
class DeviceActionDiff : DiffUtil.ItemCallback<DeviceActionType>() {
    override fun areItemsTheSame(oldItem: DeviceActionType, newItem: DeviceActionType): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: DeviceActionType, newItem: DeviceActionType): Boolean =
        oldItem == newItem
}
