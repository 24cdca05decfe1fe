/*
 * Tells the device picker lists which rows stand for the same device (same id) and which changed.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.devicePicker

import androidx.recyclerview.widget.DiffUtil
import vn.pelrevex.domain.models.device.DeviceDetail

class DeviceDiffCallback : DiffUtil.ItemCallback<DeviceDetail>() {
    override fun areItemsTheSame(oldItem: DeviceDetail, newItem: DeviceDetail) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: DeviceDetail, newItem: DeviceDetail) = oldItem == newItem
}
