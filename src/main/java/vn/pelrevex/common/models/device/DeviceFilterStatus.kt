/*
 * The status chips of a device list for one filter style, with their counts and the chosen one
 * (ALL at first). filterItems is also read as getFilterItems().
 */
package vn.pelrevex.common.models.device

class DeviceFilterStatus(val filterStyle: DeviceFilterStyle) {

    @get:JvmName("filterItemsValue")
    val filterItems: List<DeviceFilterItem> = when (filterStyle) {
        DeviceFilterStyle.GENERAL -> listOf(
            DeviceStatus.ALL,
            DeviceStatus.STOPPED,
            DeviceStatus.MOVING,
            DeviceStatus.LOST_GPS,
            DeviceStatus.LOST_GPRS,
            DeviceStatus.FAVORITE,
        )

        DeviceFilterStyle.GALAXY -> listOf(
            DeviceStatus.ALL,
            DeviceStatus.MOVING,
            DeviceStatus.STOPPED,
            DeviceStatus.LOST_SIGNAL,
            DeviceStatus.FAVORITE,
        )
    }.map { DeviceFilterItem(it, it == DeviceStatus.ALL) }

    fun getFilterItems(): List<DeviceFilterItem> = filterItems

    fun updateStatistic(number: DeviceFilterStatisticNumber) {
        filterItems.forEach { item ->
            item.count = when (item.statusFilter) {
                DeviceStatus.ALL -> number.all
                DeviceStatus.STOPPED -> number.stopped
                DeviceStatus.MOVING -> number.moving
                DeviceStatus.LOST_GPS -> number.lostGps
                DeviceStatus.LOST_GPRS -> number.lostGprs
                DeviceStatus.FAVORITE -> number.favorite
                DeviceStatus.LOST_SIGNAL -> number.lostSignal
            }
        }
    }

    /**
     * Marks the chip of status as the chosen one; null chooses none.
     */
    fun updateSelectedFilterStatus(status: DeviceStatus?) {
        filterItems.forEach { it.selected = it.statusFilter == status }
    }
}
