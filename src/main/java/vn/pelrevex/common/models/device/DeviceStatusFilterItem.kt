/*
 * One status chip of the distributor's device report: the status, whether it is chosen, and how
 * many devices are in it.
 */
package vn.pelrevex.common.models.device

import vn.pelrevex.domain.common.FilterableItem

data class DeviceStatusFilterItem(
    val type: DeviceStatus,
    override var isSelected: Boolean,
    override var count: Int,
) : FilterableItem {
    override val titleResId: Int get() = type.getNameResourceId()
}
