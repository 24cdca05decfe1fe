/*
 * Tells the distributor's device status list which rows stand for the same device (same id) and
 * which have changed.
 */
package vn.pelrevex.android.ui.account.distributor_tracking.adapter

import androidx.recyclerview.widget.DiffUtil
import vn.pelrevex.domain.models.device.Device

class DeviceStatusReportDiffCallback : DiffUtil.ItemCallback<Device>() {
    override fun areItemsTheSame(oldItem: Device, newItem: Device): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Device, newItem: Device): Boolean = oldItem == newItem
}
