/*
 * Device rows of the expert list style: the row of the advanced style with the status colour on
 * the icon and name, and a detail line under the address with the speed, the time of the last
 * update measured against the server time, and the driver.
 */
package vn.pelrevex.feature.device.device_list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.DeviceHelper
import vn.pelrevex.common.utils.DeviceIconHelper
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.feature.device.R
import vn.pelrevex.feature.device.databinding.ViewItemDeviceListExpertBinding

/**
 * Reuses the base adapter's diffing, listener and server time; only the row drawing is its own.
 */
class DeviceListExpertAdapter : DeviceListBaseAdapter<DeviceListExpertAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent's context is kept in the holder for colours and strings.
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_item_device_list_expert,
                parent,
                false
            ), parent.context
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(
        private val binding: ViewItemDeviceListExpertBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // A tap reports the bound device; the long press returns true, so it counts as handled
            // and no tap follows it.
            binding.clickListener = View.OnClickListener {
                binding.viewModel?.let { mClickListener?.onItemClicked(it) }
            }
            binding.longClickListener = View.OnLongClickListener {
                binding.viewModel?.let { mClickListener?.onLongItemClicked(it) }
                true
            }
        }

        fun bind(item: Device) {
            binding.viewModel = item
            binding.executePendingBindings()

            // One status colour tints the icon and colours both the name and the status text.
            val statusColor = ContextCompat.getColor(context, DeviceHelper.getStatusColorResourceId(item))
            binding.icon.setImageResource(DeviceIconHelper.getSideIconResourceId(item))
            binding.icon.setColorFilter(statusColor)
            binding.name.text = item.nameOrPlate
            binding.name.setTextColor(statusColor)
            binding.status.text = context.getString(DeviceHelper.getStatusStringResourceId(item))
            binding.status.setTextColor(statusColor)
            binding.statusDuration.text = DeviceHelper.getSpeedDisplayText(item)
            // The address comes from the geofence name if there is one, else the geocoded address,
            // else "...".
            binding.tvAddress.text = item.geofenceObj?.name ?: item.geocode?.address ?: "..."

            // Seconds since the device last reported, against the server's clock when known.
            val updated = item.timestampUTC
            // Times are in seconds; while no server time is set (still 0), the phone's clock
            // divided by 1000 is used instead.
            val now = if (serverTimestampUtc > 0) serverTimestampUtc else System.currentTimeMillis() / 1000
            // This style always hides the closure icon and the sensor list.
            binding.ivClosure.visibility = View.GONE
            binding.sensorList.visibility = View.GONE
            // A missing or zero timestamp hides the whole detail line.
            if (updated != null && updated > 0) {
                binding.driverInfo.visibility = View.VISIBLE
                // A negative gap, where the device is ahead of the clock, counts as 0: now 1000
                // and updated 940 give 60 seconds.
                val ago = DateTimeHelper.durationFromSecondsFull(context, (now - updated).coerceAtLeast(0).toFloat())
                val driver = item.driverInfo?.name ?: item.driver?.name
                // The driver is taken from driverInfo, then from driver; a null part is left out,
                // so the line reads "duration - driver" or only one of them.
                binding.driverName.text = listOfNotNull(ago, driver).joinToString(" - ")
            } else {
                binding.driverInfo.visibility = View.GONE
            }
        }
    }
}
