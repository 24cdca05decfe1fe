/*
 * Row of a device's IO signals (ignition, engine, door, GSM, battery ...): each signal's icon above
 * its reading.
 */
package vn.pelrevex.feature.share.bottomSheet.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.utils.DeviceIOSignalHelper
import vn.pelrevex.domain.models.signal.DeviceIOSignal
import vn.pelrevex.feature.share.databinding.ViewDeviceIoSignalListBinding

/**
 * There is no listener here: the rows only show readings and can't be tapped.
 */
class DeviceIOSignalListAdapter :
    ListAdapter<DeviceIOSignal, DeviceIOSignalListAdapter.ViewHolder>(DeviceIOSignalDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewDeviceIoSignalListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * A nested class rather than an inner one, since binding a row needs nothing from the adapter.
     */
    class ViewHolder(private val binding: ViewDeviceIoSignalListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DeviceIOSignal) {
            binding.viewModel = item
            // The icon and the text both come from DeviceIOSignalHelper; the value is formatted
            // with the row's context, so it follows that context's resources and locale.
            binding.signalIcon.setImageResource(DeviceIOSignalHelper.getDrawableResourceId(item))
            binding.signalValue.text = DeviceIOSignalHelper.getFormattedValue(binding.root.context, item)
            binding.executePendingBindings()
        }
    }

    /**
     * One signal of each kind is listed, so the kind identifies the row.
     */
    private class DeviceIOSignalDiff : DiffUtil.ItemCallback<DeviceIOSignal>() {
        /**
         * Matching rows by signalType keeps a row in place when its reading changes; the change is
         * then handled by areContentsTheSame.
         */
        override fun areItemsTheSame(oldItem: DeviceIOSignal, newItem: DeviceIOSignal): Boolean =
            oldItem.signalType == newItem.signalType

        /**
         * Only these four fields decide a rebind: if valueInt goes from 12 to 13 the row is
         * redrawn, but a change in any other field of DeviceIOSignal leaves the old row on screen.
         */
        override fun areContentsTheSame(oldItem: DeviceIOSignal, newItem: DeviceIOSignal): Boolean =
            oldItem.isOnline == newItem.isOnline && oldItem.valueInt == newItem.valueInt &&
                oldItem.valueDouble == newItem.valueDouble && oldItem.valueBoolean == newItem.valueBoolean
    }
}
