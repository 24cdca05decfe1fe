/*
 * How many devices are in each status of the device list's filter.
 */
package vn.pelrevex.common.models.device

data class DeviceFilterStatisticNumber(
    val all: Int = 0,
    val stopped: Int = 0,
    val moving: Int = 0,
    val lostGps: Int = 0,
    val lostGprs: Int = 0,
    val favorite: Int = 0,
    val lostSignal: Int = 0,
)
