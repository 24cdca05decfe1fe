/*
 * Lists devices in a RecyclerView with a checkbox on each row, and tapping a row flips that
 * device's selection flag. Selection is stored on the DeviceDetail objects themselves, so
 * getSelectedItems reads it from currentList. The optional listener hears of each toggle after the
 * row is redrawn.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.devicePicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import vn.pelrevex.common.utils.DeviceIconHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.databinding.ViewItemDeviceMultiPickerListBinding

internal class DevicePickerMultiListAdapter : ListAdapter<DeviceDetail, DevicePickerMultiListAdapter.ViewHolder>(DeviceDiffCallback()) {

    /**
     * Only one listener is held, since setClickListener replaces any earlier one; while none is
     * set, taps still toggle selection.
     */
    private var mListener: DeviceMultiPickerListClickListener? = null

    fun setClickListener(listener: DeviceMultiPickerListClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewItemDeviceMultiPickerListBinding>(
            LayoutInflater.from(parent.context),
            R.layout.view_item_device_multi_picker_list,
            parent,
            false,
        )
        // The parent context is kept so bind can load the account label string.
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(
        private val binding: ViewItemDeviceMultiPickerListBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DeviceDetail) {
            val holder = this
            val adapter = this@DevicePickerMultiListAdapter

            binding.viewModel = item
            // Flushing pending bindings first lets the direct view assignments below run last.
            binding.executePendingBindings()
            binding.checkBox.isChecked = item.isSelected

            val currentLabel = context.getString(R.string.account_account)

            val sideIconRes = DeviceIconHelper.getSideIconResourceId(item)
            binding.deviceIcon.setImageResource(sideIconRes)

            // Null fields show as "-", so a null imei gives "IMEI: -".
            binding.deviceName.text = item.name ?: "-"
            binding.deviceImei.text = "IMEI: %s".format(item.imei ?: "-")
            binding.userName.text = "%s: %s".format(currentLabel, item.userName ?: "-")

            // Flips isSelected on the very object held in currentList, rebinds this row so the
            // checkbox follows, then tells the listener.
            binding.clickListener = View.OnClickListener {
                val model = holder.binding.viewModel
                if (model != null) {
                    item.isSelected = !item.isSelected
                    adapter.notifyItemChanged(holder.adapterPosition)
                    adapter.mListener?.onSelectedItem(item)
                }
            }
        }
    }

    /**
     * Reads the flags that row taps set on the listed items.
     */
    fun getSelectedItems(): List<DeviceDetail> {
        return this.currentList.filter { it.isSelected }
    }

    interface DeviceMultiPickerListClickListener {
        fun onSelectedItem(item: DeviceDetail)

    }
}
