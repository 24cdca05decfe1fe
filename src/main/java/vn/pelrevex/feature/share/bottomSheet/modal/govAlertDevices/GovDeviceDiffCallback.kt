/*
 * Tells the sent-to-government device list which rows stand for the same device (same device id)
 * and which changed.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.govAlertDevices

import androidx.recyclerview.widget.DiffUtil
import vn.pelrevex.domain.models.alertGov.GovDevice

class GovDeviceDiffCallback : DiffUtil.ItemCallback<GovDevice>() {
    override fun areItemsTheSame(oldItem: GovDevice, newItem: GovDevice) = oldItem.deviceId == newItem.deviceId
    override fun areContentsTheSame(oldItem: GovDevice, newItem: GovDevice) =
        oldItem == newItem && oldItem.isSelected == newItem.isSelected
}
