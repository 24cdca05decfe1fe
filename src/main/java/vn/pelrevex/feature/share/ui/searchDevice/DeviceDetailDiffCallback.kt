/*
 * Tells the device search list which rows stand for the same device (same id) and which changed.
 */
package vn.pelrevex.feature.share.ui.searchDevice

import androidx.recyclerview.widget.DiffUtil
import vn.pelrevex.domain.models.device.DeviceDetail

class DeviceDetailDiffCallback : DiffUtil.ItemCallback<DeviceDetail>() {
    override fun areItemsTheSame(oldItem: DeviceDetail, newItem: DeviceDetail) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: DeviceDetail, newItem: DeviceDetail) = oldItem == newItem
}
