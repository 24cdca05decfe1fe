/*
 * Shows a list of devices with their status, service package and expiry date, each row with a
 * checkbox. updateList sorts incoming devices by expiry date and submits them to the ListAdapter,
 * which diffs them with ServiceNoticeCallback. Each ViewHolder binds one DeviceDetail. Row taps
 * and checkbox taps go to listeners that the host sets through setClickListener and
 * setCheckBoxListener.
 */
package vn.pelrevex.android.ui.features.serviceNotice.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.android.R
import vn.pelrevex.android.databinding.ViewItemDeviceNoticeServiceBinding
import vn.pelrevex.common.listeners.ItemCheckBoxListener
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.DeviceHelper
import vn.pelrevex.common.utils.DeviceIconHelper
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.common.utils.ServicePackageHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.servicePackage.ServicePackageType

class DeviceServiceNoticeAdapter : ListAdapter<DeviceDetail, DeviceServiceNoticeAdapter.ViewHolder>(ServiceNoticeCallback()) {

    /**
     * Both listeners are nullable and may be set at any time, because the holders read them only
     * when a tap happens.
     */
    private var mClickListener: ItemClickListener<DeviceDetail>? = null
    private var mCheckBoxListener: ItemCheckBoxListener<DeviceDetail>? = null

    inner class ViewHolder(private val binding: ViewItemDeviceNoticeServiceBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are attached once per holder and read binding.viewModel at tap time, so a
         * recycled holder always reports the item it currently shows; taps before the first bind
         * are ignored.
         */
        init {
            binding.setClickListener {
                binding.viewModel?.let { viewModel ->
                    mClickListener?.onItemClicked(viewModel)
                }
            }

            // isChecked is read after the click has toggled it, so the listener gets the new
            // state. The adapter never writes it back into the item.
            binding.checkBox.setOnClickListener {
                binding.viewModel?.let { viewModel ->
                    mCheckBoxListener?.onCheckItem(viewModel, binding.checkBox.isChecked)
                }
            }
        }

        fun bind(item: DeviceDetail) {

            // The data-binding variable is set and flushed first, so the layout's bound fields are
            // current before the manual styling below runs.
            binding.viewModel = item
            binding.executePendingBindings()

            val iconRes = DeviceIconHelper.getSideIconResourceId(item)
            val statusColorRes = DeviceHelper.getStatusColorResourceId(item)
            val statusColor = ContextCompat.getColor(context, statusColorRes)
            val statusStringRes = DeviceHelper.getStatusStringResourceId(item)
            val servicePackageType = ServicePackageType.getByValue(item.serviceId)
            val servicePackageRes = ServicePackageHelper.getNameResourceId(servicePackageType)

            binding.icon.setImageResource(iconRes)
            // The status color drives the icon tint, its rounded border, and the status text
            // color, so all three always match.
            binding.icon.setColorFilter(statusColor)
            val drawable = ContextCompat.getDrawable(context, R.drawable.rounded_rect_5_stroke)?.mutate()
            binding.icon.background = drawable
            binding.icon.background.setTint(statusColor)
            binding.name.text = (item.name ?: "-")
            binding.status.text = context.getString(statusStringRes)
            binding.status.setTextColor(statusColor)
            binding.expiredDate.text = item.serviceExpire
            binding.servicePackage.text = context.getString(servicePackageRes)

            // Checked state is restored from the item on every bind; without this a recycled row
            // would keep the previous item's checkbox state.
            binding.checkBox.isChecked = item.isSelected
        }
    }

    fun setClickListener(itemClickListener: ItemClickListener<DeviceDetail>?) {
        mClickListener = itemClickListener
    }

    fun setCheckBoxListener(itemCheckBoxListener: ItemCheckBoxListener<DeviceDetail>?) {
        mCheckBoxListener = itemCheckBoxListener
    }

    fun updateList(devices: List<DeviceDetail>) {
        // Sort by expiry date; fall back to the unsorted list if a date cannot be parsed
        try {
            // sortedBy is ascending and stable, so a device expiring earlier comes first, and
            // devices with equal dates keep their input order. A null serviceExpire is parsed as
            // an empty string.
            val sortedDevices = devices.sortedBy {
                    DateTimeHelper.SIMPLE_DATE_FORMAT.parse(it.serviceExpire.orEmpty())
                }
            submitList(sortedDevices)
        } catch (e: Exception) {
            // Any exception while parsing any item drops the sort for the whole list, which is
            // then submitted in its original order.
            SentryHelper.capture(e)
            submitList(devices)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is not attached to the parent here because RecyclerView attaches it. The
        // parent's context resolves the holder's colors, drawables and strings.
        return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_item_device_notice_service, parent, false), parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
