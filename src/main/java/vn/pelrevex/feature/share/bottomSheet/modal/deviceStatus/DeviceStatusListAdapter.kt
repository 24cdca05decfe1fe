/*
 * Lists DeviceStatus values as selectable rows and diffs them with DeviceStatusDiff. Callers
 * register a DeviceStatusAdapterListener through setListener. Each holder's click handler passes
 * the row's bound DeviceStatus to that listener. The label text and swatch color come from
 * DeviceHelper, which uses the holder's context.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.deviceStatus

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.models.device.DeviceStatus
import vn.pelrevex.common.utils.DeviceHelper
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.databinding.ViewItemDeviceStatusPickerListBinding

class DeviceStatusListAdapter :
    ListAdapter<DeviceStatus, DeviceStatusListAdapter.ViewHolder>(DeviceStatusDiff()) {

    /**
     * Receives the DeviceStatus bound to the tapped row.
     */
    interface DeviceStatusAdapterListener {
        fun onItemClicked(item: DeviceStatus)
    }

    /**
     * While this is null, taps are dropped. The inner holders read it at tap time, so replacing it
     * affects rows already on screen.
     */
    private var mClickListener: DeviceStatusAdapterListener? = null

    fun setListener(itemClickListener: DeviceStatusAdapterListener?) {
        mClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewItemDeviceStatusPickerListBinding>(
            LayoutInflater.from(parent.context),
            R.layout.view_item_device_status_picker_list,
            parent,
            false
        )
        // The parent's context is kept so that bind can resolve each item's display name and
        // color.
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: DeviceStatus = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(
        private val binding: ViewItemDeviceStatusPickerListBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The handler is set once per holder and reads viewModel when tapped, so it follows
         * whatever item the recycled holder currently shows. It does nothing before the first
         * bind.
         */
        init {
            binding.setClickListener { view ->
                binding.viewModel?.let {
                    mClickListener?.onItemClicked(it)
                }
            }
        }

        fun bind(item: DeviceStatus) {
            binding.viewModel = item
            // Flushes pending bindings so that the layout's expressions are applied before the
            // manual text and color assignments below.
            binding.executePendingBindings()

            val statusText = DeviceHelper.getDeviceStatusDisplayName(item, context)
            val statusColorResourceId = DeviceHelper.getStatusColorResourceId(item, context)

            binding.apply {
                deviceStatus.text = statusText
                // The same value drives both the tint and the stroke, so the swatch's fill and
                // outline match for every status.
                statusColor.backgroundTintList = ColorStateList.valueOf(statusColorResourceId)
                statusColor.strokeColor = statusColorResourceId
            }
        }
    }
}
