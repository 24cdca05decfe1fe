/*
 * Kinds of device inputs and readings shown as signal icons. type is the lower-case key the server
 * sends in a device's basic signal list; isInstalled tells from the device's install flags whether
 * the input is wired on that device.
 */
package vn.pelrevex.domain.models.signal

import vn.pelrevex.domain.models.device.DeviceInstalledSignal

enum class IOSignalType(val type: String) {
    GSM("gsm"),
    GPS("gps"),
    BATTERY("battery"),
    EXTERNAL_BATTERY("external_battery"),
    IGNITION("ignition"),
    ENGINE("engine"),
    AIR("air"),
    DOOR("door"),
    RFID("rfid"),
    DEFENCE("defence");

    /**
     * A device without install flags counts every input as installed. With flags, an input is
     * installed only when its flag is true; readings without a flag (GSM, GPS, DEFENCE) always
     * are.
     */
    fun isInstalled(installed: DeviceInstalledSignal?): Boolean {
        installed ?: return true
        val flag = when (this) {
            IGNITION -> installed.ignition
            ENGINE -> installed.engine
            AIR -> installed.air
            DOOR -> installed.door
            RFID -> installed.rfid
            BATTERY -> installed.battery
            EXTERNAL_BATTERY -> installed.externalPower
            GSM, GPS, DEFENCE -> true
        }
        return flag == true
    }

    companion object {
        fun fromType(type: String?): IOSignalType? {
            return entries.find { it.type == type }
        }
    }
}
