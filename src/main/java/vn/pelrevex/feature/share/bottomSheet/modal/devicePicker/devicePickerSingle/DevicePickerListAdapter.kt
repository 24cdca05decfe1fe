/*
 * Shows a list of DeviceDetail entries in a RecyclerView and diffs updates with
 * DeviceDiffCallback. Each row is inflated through data binding. The holder stores the bound item
 * as the binding's viewModel. A tap reads that viewModel and passes it to whichever listener
 * setListener last stored.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.utils.DeviceIconHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.DeviceDiffCallback
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.databinding.ViewItemDevicePickerListBinding

class DevicePickerListAdapter:
    ListAdapter<DeviceDetail, DevicePickerListAdapter.ViewHolder>(DeviceDiffCallback()) {

    /**
     * While this is null, taps are ignored. Holders read it at tap time, so a listener set after
     * rows exist still takes effect.
     */
    private var mClickListener: DevicePickerListClickListener? = null

    fun setListener(itemClickListener: DevicePickerListClickListener?) {
        mClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewItemDevicePickerListBinding>(
            LayoutInflater.from(parent.context),
            R.layout.view_item_device_picker_list,
            parent,
            false
        )
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: DeviceDetail = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(
        private val binding: ViewItemDevicePickerListBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click handler is wired once per holder rather than on every bind. It reads
         * binding.viewModel when tapped, so a recycled holder reports the item it shows now. A tap
         * before the first bind reports nothing.
         */
        init {
            binding.setClickListener { view ->
                binding.viewModel?.let {
                    mClickListener?.onItemClicked(it)
                }
            }
        }

        fun bind(item: DeviceDetail) {
            binding.viewModel = item
            // Runs the layout's bound expressions now, so they are applied before the direct view
            // assignments below rather than after them.
            binding.executePendingBindings()

            val accountString = context.getString(R.string.account_account)

            val resourceId = DeviceIconHelper.getSideIconResourceId(item)

            binding.deviceIcon.setImageResource(resourceId)
            // A missing name, IMEI or user name shows "-". For example, a null imei gives "IMEI:
            // -".
            binding.deviceName.text = item.name ?: "-"
            binding.deviceImei.text = String.format("IMEI: %s", item.imei ?: "-")
            binding.userName.text = String.format("%s: %s", accountString, item.userName ?: "-")

        }

    }
}
