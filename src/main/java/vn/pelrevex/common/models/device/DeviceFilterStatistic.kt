/*
 * Keeps one DeviceFilterItem per DeviceStatus, each with a selected flag and a device list,
 * starting with only ALL selected. Callers fill the devices lists, read counts through
 * statisticNumber, and move the selection with updateSelectedItem. resetStatistic empties all
 * seven lists but leaves the selection untouched.
 */
package vn.pelrevex.common.models.device

data class DeviceFilterStatistic(
    var all: DeviceFilterItem = DeviceFilterItem(DeviceStatus.ALL, true),
    var stopped: DeviceFilterItem = DeviceFilterItem(DeviceStatus.STOPPED, false),
    var moving: DeviceFilterItem = DeviceFilterItem(DeviceStatus.MOVING, false),
    var lostGps: DeviceFilterItem = DeviceFilterItem(DeviceStatus.LOST_GPS, false),
    var lostGprs: DeviceFilterItem = DeviceFilterItem(DeviceStatus.LOST_GPRS, false),
    var favorite: DeviceFilterItem = DeviceFilterItem(DeviceStatus.FAVORITE, false),
    var lostSignal: DeviceFilterItem = DeviceFilterItem(DeviceStatus.LOST_SIGNAL, false)
) {

    /**
     * Computed fresh from the current list sizes on every read. The seventh value is the lost-GPS
     * count plus the lost-GPRS count, so 2 and 3 give 5.
     */
    @get:JvmName("statisticNumberValue")
    val statisticNumber: DeviceFilterStatisticNumber
        get() = DeviceFilterStatisticNumber(
            all.devices.size,
            stopped.devices.size,
            moving.devices.size,
            lostGps.devices.size,
            lostGprs.devices.size,
            favorite.devices.size,
            lostGps.devices.size + lostGprs.devices.size
        )

    /**
     * Clearing every flag first keeps at most one item selected. The match is by statusFilter, so
     * it is the stored item for that status that gets flagged, not the argument passed in.
     */
    fun updateSelectedItem(item: DeviceFilterItem) {
        resetSelected()
        when (item.statusFilter) {
            DeviceStatus.ALL -> all.selected = true
            DeviceStatus.STOPPED -> stopped.selected = true
            DeviceStatus.MOVING -> moving.selected = true
            DeviceStatus.LOST_GPS -> lostGps.selected = true
            DeviceStatus.LOST_GPRS -> lostGprs.selected = true
            DeviceStatus.FAVORITE -> favorite.selected = true
            DeviceStatus.LOST_SIGNAL -> lostSignal.selected = true
        }
    }

    fun getStatisticNumber(): DeviceFilterStatisticNumber = statisticNumber

    /**
     * Builds a new list on each read, in the fixed order all, stopped, moving, lostGps, lostGprs,
     * favorite.
     */
    val filterList: List<DeviceFilterItem>
        get() = listOf(all, stopped, moving, lostGps, lostGprs, favorite)

    private fun resetSelected() {
        all.selected = false
        stopped.selected = false
        moving.selected = false
        lostGps.selected = false
        lostGprs.selected = false
        favorite.selected = false
        lostSignal.selected= false
    }

    /**
     * Each field gets a new ArrayList rather than clearing the old one, so lists obtained before
     * the reset keep their contents.
     */
    fun resetStatistic() {
        this.all.devices = ArrayList()
        this.stopped.devices = ArrayList()
        this.moving.devices = ArrayList()
        this.lostGps.devices = ArrayList()
        this.lostGprs.devices = ArrayList()
        this.favorite.devices = ArrayList()
        this.lostSignal.devices= ArrayList()
    }
}
