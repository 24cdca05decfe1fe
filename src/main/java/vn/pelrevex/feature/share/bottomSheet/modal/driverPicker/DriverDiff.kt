/*
 * Diff callback of the driver picker's rows: the same driver by id, unchanged when every field is
 * equal.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.driverPicker

import androidx.recyclerview.widget.DiffUtil
import vn.pelrevex.domain.models.driver.VehicleDriver

class DriverDiff : DiffUtil.ItemCallback<VehicleDriver>() {
    override fun areItemsTheSame(oldItem: VehicleDriver, newItem: VehicleDriver) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: VehicleDriver, newItem: VehicleDriver) = oldItem == newItem
}
