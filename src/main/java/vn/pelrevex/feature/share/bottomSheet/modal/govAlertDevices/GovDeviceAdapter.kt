/*
 * Shows GovDevice rows in a RecyclerView, where tapping a row toggles that row's selection. The
 * ListAdapter diffs submitted lists with GovDeviceDiffCallback. onCreateViewHolder inflates a
 * data-bound row and keeps the parent context, so bind can resolve the status string resource. A
 * click flips isSelected on the item object itself, redraws that row, then reports the item to the
 * listener given to setListener. The selection therefore lives in the list's models, not in the
 * adapter.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.govAlertDevices

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import vn.pelrevex.common.utils.DeviceHelper
import vn.pelrevex.domain.models.alertGov.GovDevice
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.databinding.ViewItemGovDeviceBinding

class GovDeviceAdapter : ListAdapter<GovDevice, GovDeviceAdapter.ViewHolder>(GovDeviceDiffCallback()) {
    private var mClickListener: GovDeviceAdapterListener? = null

    interface GovDeviceAdapterListener {
        fun onCheckedGovDevice(item: GovDevice)
    }

    fun setListener(itemClickListener: GovDeviceAdapterListener?) {
        this.mClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewItemGovDeviceBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_item_gov_device,
            parent,
            false
        )
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(
        private val binding: ViewItemGovDeviceBinding,
        private val context: Context
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GovDevice) {
            binding.deviceName.text = item.nameOrPlate
            // A missing plate or IMEI is shown as a dash.
            binding.devicePlate.text = item.numberPlate ?: "-"
            binding.deviceImei.text = item.imei ?: "-"
            binding.reason.text = context.getString(DeviceHelper.getSendGovStatus(item))
            binding.isChecked = item.isSelected

            binding.clickListener = View.OnClickListener {
                item.isSelected = !item.isSelected
                // adapterPosition is read when the click happens, so it names the row's current
                // position rather than the one it had at bind time.
                notifyItemChanged(adapterPosition)
                mClickListener?.onCheckedGovDevice(item)
            }
        }
    }
}
