/*
 * Action tiles (icon above name) of the advanced and professional device sheets. A tap on a tile
 * goes to the listener set with setListener.
 */
package vn.pelrevex.feature.share.bottomSheet.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.feature.share.databinding.ViewDeviceActionListAdvancedBinding

/**
 * Rows are matched with DeviceActionDiff, so two equal actions count as the same tile and no
 * rebind happens between them.
 */
class DeviceActionListAdvancedAdapter :
    ListAdapter<DeviceActionType, DeviceActionListAdvancedAdapter.ViewHolder>(DeviceActionDiff()) {

    /**
     * Null until setListener is called, and taps are ignored while it is null; it is read at tap
     * time, so replacing it takes effect at once for rows already shown.
     */
    private var mListener: ItemClickListener<DeviceActionType>? = null

    fun setListener(listener: ItemClickListener<DeviceActionType>?) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewDeviceActionListAdvancedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ViewDeviceActionListAdvancedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The click handler is set once per holder and reads binding.viewModel when tapped, so
            // a reused holder always reports the action it shows now, not the one it was created
            // for.
            binding.setClickListener {
                binding.viewModel?.let { mListener?.onItemClicked(it) }
            }
        }

        fun bind(item: DeviceActionType) {
            // The click handler depends on viewModel, so it must be set on every bind; a holder
            // with no viewModel yet reports nothing.
            binding.viewModel = item
            binding.actionIcon.setImageResource(DeviceActionDisplay.getIconResId(item))
            binding.actionName.setText(DeviceActionDisplay.getNameResId(item))
            // Applies the binding now rather than on the next frame, so a recycled tile doesn't
            // briefly show the previous action.
            binding.executePendingBindings()
        }
    }
}
