/*
 * Tells the service-notice device list which rows stand for the same device (same id) and which
 * changed, the selection included.
 */
package vn.pelrevex.android.ui.features.serviceNotice.view.adapter

import androidx.recyclerview.widget.DiffUtil
import vn.pelrevex.domain.models.device.DeviceDetail

class ServiceNoticeCallback : DiffUtil.ItemCallback<DeviceDetail>() {
    override fun areItemsTheSame(oldItem: DeviceDetail, newItem: DeviceDetail) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: DeviceDetail, newItem: DeviceDetail) =
        oldItem == newItem && oldItem.isSelected == newItem.isSelected
}
