/*
 * Shows device search results as a RecyclerView list and uses DeviceDetailDiffCallback to work out
 * which rows changed when a new list is submitted. onCreateViewHolder inflates a data-bound row,
 * and onBindViewHolder passes the item at that position to ViewHolder.bind. bind stores the device
 * as the binding's viewModel, then fills in the text fields and the icon. When a row is tapped,
 * the handler reads that stored viewModel back and passes it to whatever listener setListener last
 * installed.
 */
package vn.pelrevex.feature.share.ui.searchDevice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.utils.DeviceIconHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.databinding.ViewSearchDeviceGlobalListBinding

class SearchDeviceGlobalAdapter : ListAdapter<DeviceDetail, SearchDeviceGlobalAdapter.ViewHolder>(DeviceDetailDiffCallback()) {

    /**
     * This is read when a row is tapped, not when it is bound, so setListener works before or
     * after rows exist; while it is null, taps are ignored.
     */
    private var clickListener: DeviceClickListener<DeviceDetail>? = null

    fun setListener(itemClickListener: DeviceClickListener<DeviceDetail>?) {
        this.clickListener = itemClickListener
    }

    interface DeviceClickListener<T> {
        fun onItemClicked(item: T)
    }

    inner class ViewHolder(private val binding: ViewSearchDeviceGlobalListBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The handler is attached once per holder but reads binding.viewModel on each tap, so a
         * recycled holder reports the device it shows now; a tap before the first bind reports
         * nothing.
         */
        init {
            // Set click listener
            binding.clickListener = View.OnClickListener {
                binding.viewModel?.let { device ->
                    clickListener?.onItemClicked(device)
                }
            }
        }

        fun bind(item: DeviceDetail) {
            binding.viewModel = item
            binding.executePendingBindings()

            // Any missing field is shown as "-"; for example, a device whose simno is null renders
            // as "SIM: -".
            val deviceName = item.name ?: "-"
            val imei = item.imei ?: "-"
            val simNumber = item.simno ?: "-"
            val deviceModelName = item.typeName ?: "-"
            val deviceUsername = context.getString(R.string.account_account)
            val deviceUserPhone = context.getString(R.string.account_profile_phone)
            val deviceUserEmail = item.userName ?: "-"
            val deviceIconId = item.icon

            binding.deviceName.text = deviceName
            // For imei "123" with a null typeName, this line reads "IMEI: 123 (-)".
            binding.deviceImei.text = String.format("IMEI: %s (%s)", imei, deviceModelName)
            binding.deviceSIM.text = String.format("SIM: %s", simNumber)
            // The label comes from the account_account string, and the value shown is the device's
            // userName.
            binding.userName.text = String.format("%s: %s", deviceUsername, deviceUserEmail)
            binding.userPhone.text = String.format("%s: %s", deviceUserPhone, item.userPhone ?: "-")

            // The icon id is resolved through DeviceIconHelper, and its side-view drawable
            // resource is loaded with the row's context.
            val deviceIcon = DeviceIconHelper.getDeviceIconById(deviceIconId)
            val deviceImage = ContextCompat.getDrawable(context, deviceIcon.resourceSideId)
            binding.deviceIcon.setImageDrawable(deviceImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewSearchDeviceGlobalListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_search_device_global_list,
            parent,
            false
        )

        val context = parent.context

        return ViewHolder(binding, context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
