/*
 * One status chip of the distributor's device report: the status, whether it is chosen, and how
 * many devices are in it.
 */
package vn.pelrevex.common.models.device

data class DeviceStatusFilterItem(
    val type: DeviceStatus,
    var isSelected: Boolean,
    var count: Int,
)
