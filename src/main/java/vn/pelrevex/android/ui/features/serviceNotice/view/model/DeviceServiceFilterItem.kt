/*
 * One category chip of the device service-expiry notice screen: its category, whether it is the
 * chosen one and how many devices it holds.
 */
package vn.pelrevex.android.ui.features.serviceNotice.view.model

import vn.pelrevex.domain.common.FilterableItem

data class DeviceServiceFilterItem(
    val type: DeviceServiceNoticeType,
    var isActive: Boolean,
    override var count: Int,
) : FilterableItem {
    override var isSelected: Boolean
        get() = isActive
        set(value) {
            isActive = value
        }

    override val titleResId: Int get() = type.nameResId
}
