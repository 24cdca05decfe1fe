/*
 * One chip of the device list's status filter: the status, whether it is the chosen one, the
 * devices in that status and their count.
 */
package vn.pelrevex.common.models.device

import vn.pelrevex.domain.models.device.Device

data class DeviceFilterItem(
    val statusFilter: DeviceStatus,
    var selected: Boolean,
    var devices: MutableList<Device> = ArrayList(),
    var count: Int = 0,
)
