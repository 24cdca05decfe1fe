/*
 * Tells DiffUtil how to compare Device rows: identity uses Device equality, and content compares
 * only eight display properties.
 */
package vn.pelrevex.feature.device.device_list.adapter

import androidx.recyclerview.widget.DiffUtil
import vn.pelrevex.domain.models.device.Device

class DeviceDiff : DiffUtil.ItemCallback<Device>() {
    override fun areItemsTheSame(oldItem: Device, newItem: Device) = oldItem == newItem

    /**
     * Content counts as unchanged only when every listed getter returns equal values for both
     * items, so a change in any other field causes no rebind.
     */
    override fun areContentsTheSame(oldItem: Device, newItem: Device) =
        listOf(
            Device::photoUrlStr,
            Device::driverName,
            Device::name,
            Device::platesNumber,
            Device::address,
            Device::timestampDisplay,
            Device::speed,
            Device::speedText,
        ).all { it.get(oldItem) == it.get(newItem) }
}
